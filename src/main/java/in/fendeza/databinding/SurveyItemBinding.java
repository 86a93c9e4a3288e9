/*
 * Gives typed access to a survey question row: an icon, the question title, and a RadioGroup
 * holding yes and no RadioButtons. Instances come from the static inflate overloads, which inflate
 * R.layout.survey_item, or from bind on an existing view. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so each path reaches
 * inflateInternal or the base bind. The class has no bindable variables, so any answer state lives
 * in the views themselves.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class SurveyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final RadioButton yes;

  /**
   * Each field is final and set once here. The concrete subclass supplies the views from its
   * mapped array in this parameter order.
   */
  protected SurveyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, RadioButton no, RadioGroup rgAnswer, TextView tvQuestionTitle,
      RadioButton yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.no = no;
    this.rgAnswer = rgAnswer;
    this.tvQuestionTitle = tvQuestionTitle;
    this.yes = yes;
  }

  @NonNull
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component held by DataBindingUtil, then takes the same
    // path as the explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyItemBinding>inflateInternal(inflater, R.layout.survey_item, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached, so the caller must add it
    // to a parent.
    return ViewDataBinding.<SurveyItemBinding>inflateInternal(inflater, R.layout.survey_item, null, false, component);
  }

  public static SurveyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the survey_item layout id passed here; the base bind's result is cast to
    // this type.
    return (SurveyItemBinding)bind(component, view, R.layout.survey_item);
  }
}
