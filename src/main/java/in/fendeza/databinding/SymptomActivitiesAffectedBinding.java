/*
 * Describes the activities-affected symptom card: a clickable CardView, a symptom label, a
 * drop-down icon, and an embedded SymptomOptionsBinding for the choices. It also holds two
 * bindable variables, the symptom text and an OnSymptomOptionClickListener.
 * SymptomActivitiesAffectedBindingImpl implements the abstract setters by storing into mSymptom or
 * mClickListener, setting a dirty flag and requesting a rebind; the getters only read those fields
 * back. Static inflate and bind build the binding from R.layout.symptom_activities_affected, and
 * the component-free overloads pass the default component along.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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

public abstract class SymptomActivitiesAffectedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Space guide;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ConstraintLayout symptomContainer;

  /**
   * Binding of the included symptom_options layout. The subclass registers it as a contained
   * binding so it is rebound from this binding's pass.
   */
  @NonNull
  public final SymptomOptionsBinding symptomOptions;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvSymptomOption;

  /**
   * Written only by setSymptom, which also flags it dirty. Assigning the field directly would not
   * mark anything dirty, so the views would not refresh.
   */
  @Bindable
  protected String mSymptom;

  /**
   * Read when the card is tapped rather than during binding, so a newly set listener takes effect
   * on the next tap.
   */
  @Bindable
  protected OnSymptomOptionClickListener mClickListener;

  protected SymptomActivitiesAffectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout cl, Space guide,
      ImageView ivDropDown, ConstraintLayout symptomContainer, SymptomOptionsBinding symptomOptions,
      TextView tvSymptom, TextView tvSymptomOption) {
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
   * Implemented in the subclass, which stores the value, sets a dirty flag and requests a rebind.
   */
  public abstract void setSymptom(@Nullable String symptom);

  @Nullable
  public String getSymptom() {
    return mSymptom;
  }

  public abstract void setClickListener(@Nullable OnSymptomOptionClickListener clickListener);

  @Nullable
  public OnSymptomOptionClickListener getClickListener() {
    // Returns the stored listener, which is null until setClickListener is called.
    return mClickListener;
  }

  @NonNull
  public static SymptomActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymptomActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component path; the other inflate overloads end here or in the parent-less
    // variant below.
    return ViewDataBinding.<SymptomActivitiesAffectedBinding>inflateInternal(inflater, R.layout.symptom_activities_affected, root, attachToRoot, component);
  }

  @NonNull
  public static SymptomActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymptomActivitiesAffectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the card detached from any parent; the caller adds it where needed.
    return ViewDataBinding.<SymptomActivitiesAffectedBinding>inflateInternal(inflater, R.layout.symptom_activities_affected, null, false, component);
  }

  public static SymptomActivitiesAffectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SymptomActivitiesAffectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view under the symptom_activities_affected
    // layout id and casts it.
    return (SymptomActivitiesAffectedBinding)bind(component, view, R.layout.symptom_activities_affected);
  }
}
