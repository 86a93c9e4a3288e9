/*
 * Wraps the survey thank-you layout as an icon plus two TextViews; the field named rgAnswer is a
 * TextView in this layout. The static inflate overloads inflate R.layout.survey_thank_you through
 * inflateInternal, and bind wraps a view that already exists. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. No variables are
 * bindable, so content is set on the views directly.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class SurveyThankYouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView rgAnswer;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * The three views are stored once as final fields, in the order the concrete subclass passes
   * them from its mapped array.
   */
  protected SurveyThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView rgAnswer, TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.rgAnswer = rgAnswer;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @NonNull
  public static SurveyThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned view
    // still has to be added by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyThankYouBinding>inflateInternal(inflater, R.layout.survey_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SurveyThankYouBinding>inflateInternal(inflater, R.layout.survey_thank_you, null, false, component);
  }

  public static SurveyThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving view under the survey_thank_you layout id.
    return (SurveyThankYouBinding)bind(component, view, R.layout.survey_thank_you);
  }
}
