/*
 * Holds typed references to the views of the inhaler-reminder creation screen and offers static
 * factories that either inflate that screen's layout or attach to a view already inflated from it.
 * Every factory ends in one of two library calls, inflateInternal or bind, always with
 * R.layout.activity_create_inhaler_reminder. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the matching component overload. The
 * concrete subclass fills the view fields once in its constructor, so callers read them directly
 * instead of looking views up.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Abstract so the library can pick the concrete class for this layout; it declares no bindable
 * variables, so it carries only view fields and factories.
 */
public abstract class ActivityCreateInhalerReminderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainerFull;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressOverlay;

  @NonNull
  public final RadioGroup radioGroupSection;

  @NonNull
  public final RadioButton rbDoses;

  @NonNull
  public final RadioButton rbMedicine;

  @NonNull
  public final RadioButton rbPuffs;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final TextView tvHelloUser;

  @NonNull
  public final TextView tvUrInhalerLbl;

  /**
   * _localFieldCount tells the base class how many observed-value slots to set up; the concrete
   * subclass passes 0 because nothing on this screen is observed. Each view argument is stored
   * as-is in its final field.
   */
  protected ActivityCreateInhalerReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProgress, FrameLayout fragmentContainer,
      FrameLayout fragmentContainerFull, ImageView ivBack, ImageView ivPerson,
      ProgressBar progressBar, View progressOverlay, RadioGroup radioGroupSection,
      RadioButton rbDoses, RadioButton rbMedicine, RadioButton rbPuffs, RadioButton rbTime,
      TextView tvHelloUser, TextView tvUrInhalerLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProgress = clProgress;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerFull = fragmentContainerFull;
    this.ivBack = ivBack;
    this.ivPerson = ivPerson;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
    this.radioGroupSection = radioGroupSection;
    this.rbDoses = rbDoses;
    this.rbMedicine = rbMedicine;
    this.rbPuffs = rbPuffs;
    this.rbTime = rbTime;
    this.tvHelloUser = tvHelloUser;
    this.tvUrInhalerLbl = tvUrInhalerLbl;
  }

  /**
   * Inflates under root with the default component; with attachToRoot true the new root view is
   * also added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCreateInhalerReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateInhalerReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library constructs.
    return ViewDataBinding.<ActivityCreateInhalerReminderBinding>inflateInternal(inflater, R.layout.activity_create_inhaler_reminder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by going through the component overload, which passes null and false.
   */
  @NonNull
  public static ActivityCreateInhalerReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateInhalerReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and its root's layout_ attributes are
    // not resolved against any parent.
    return ViewDataBinding.<ActivityCreateInhalerReminderBinding>inflateInternal(inflater, R.layout.activity_create_inhaler_reminder, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityCreateInhalerReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateInhalerReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast.
    return (ActivityCreateInhalerReminderBinding)bind(component, view, R.layout.activity_create_inhaler_reminder);
  }
}
