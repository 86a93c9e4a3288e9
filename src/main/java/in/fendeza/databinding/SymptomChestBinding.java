/*
 * Describes the chest symptom card with the same parts as the activities-affected card: a
 * CardView, a label, a drop-down icon, an embedded SymptomOptionsBinding, and the bindable symptom
 * text and click listener. Here guide is typed as a plain View rather than a Space. Subclasses
 * implement the two abstract setters, and the getters return the stored fields. The static inflate
 * and bind methods build the binding from R.layout.symptom_chest, with the component-free
 * overloads using DataBindingUtil's default component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.tracksymptom.OnSymptomOptionClickListener;

public abstract class SymptomChestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed as a plain View, so only View methods are available on it through this field.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ConstraintLayout symptomContainer;

  /**
   * Nested binding for the options layout included inside this card.
   */
  @NonNull
  public final SymptomOptionsBinding symptomOptions;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvSymptomOption;

  /**
   * Holds the last value given to the subclass's setSymptom and stays null until a value is set.
   */
  @Bindable
  protected String mSymptom;

  /**
   * May be null, as the setter's annotation allows.
   */
  @Bindable
  protected OnSymptomOptionClickListener mClickListener;

  protected SymptomChestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout cl, View guide, ImageView ivDropDown,
      ConstraintLayout symptomContainer, SymptomOptionsBinding symptomOptions, TextView tvSymptom,
      TextView tvSymptomOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cl = cl;
    this.guide = guide;
    this.ivDropDown = ivDropDown;
    this.symptomContainer = symptomContainer;
    this.symptomOptions = symptomOptions;
    this.tvSymptom = tvSymptom;
    this.tvSymptomOption = tvSymptomOption;
  }

  /**
   * Abstract; the concrete subclass decides how the value reaches the views, while getSymptom
   * returns only what is stored in mSymptom.
   */
  public abstract void setSymptom(@Nullable String symptom);

  @Nullable
  public String getSymptom() {
    return mSymptom;
  }

  public abstract void setClickListener(@Nullable OnSymptomOptionClickListener clickListener);

  @Nullable
  public OnSymptomOptionClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static SymptomChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymptomChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component path that every attached-parent inflate call reaches.
    return ViewDataBinding.<SymptomChestBinding>inflateInternal(inflater, R.layout.symptom_chest, root, attachToRoot, component);
  }

  @NonNull
  public static SymptomChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymptomChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the card is returned detached and without parent layout parameters.
    return ViewDataBinding.<SymptomChestBinding>inflateInternal(inflater, R.layout.symptom_chest, null, false, component);
  }

  public static SymptomChestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SymptomChestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result looked up for view under the symptom_chest layout id.
    return (SymptomChestBinding)bind(component, view, R.layout.symptom_chest);
  }
}
