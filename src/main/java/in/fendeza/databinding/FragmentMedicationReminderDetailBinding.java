/*
 * Gives typed access to the views of the fragment_medication_reminder_detail layout, such as back
 * and edit images, a container LinearLayout and several TextViews, and provides static factories
 * for it. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_medication_reminder_detail, and attaching to an existing view goes through the
 * base bind with the same id. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it. The
 * fields are set once in the protected constructor and never reassigned.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentMedicationReminderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetailTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGreenInhaler;

  @NonNull
  public final LinearLayout linReminderContainer;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMedicineDesc;

  @NonNull
  public final TextView tvMedicineMg;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPuffsAndTime;

  /**
   * Receives views already found by a subclass and stores them in this order. ivBack, ivEdit and
   * ivGreenInhaler share a type, so their order matters even though a swap would still compile.
   */
  protected FragmentMedicationReminderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDetailTop, ImageView ivBack, ImageView ivEdit,
      ImageView ivGreenInhaler, LinearLayout linReminderContainer, TextView tvEdit,
      TextView tvMedicineDesc, TextView tvMedicineMg, TextView tvMedicineName,
      TextView tvPuffsAndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetailTop = clDetailTop;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivGreenInhaler = ivGreenInhaler;
    this.linReminderContainer = linReminderContainer;
    this.tvEdit = tvEdit;
    this.tvMedicineDesc = tvMedicineDesc;
    this.tvMedicineMg = tvMedicineMg;
    this.tvMedicineName = tvMedicineName;
    this.tvPuffsAndTime = tvPuffsAndTime;
  }

  @NonNull
  public static FragmentMedicationReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params. attachToRoot true also adds the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The layout id picks which layout is inflated and which binding is
    // returned.
    return ViewDataBinding.<FragmentMedicationReminderDetailBinding>inflateInternal(inflater, R.layout.fragment_medication_reminder_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicationReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, because the delegate passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentMedicationReminderDetailBinding>inflateInternal(inflater, R.layout.fragment_medication_reminder_detail, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from fragment_medication_reminder_detail.
   */
  public static FragmentMedicationReminderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationReminderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result for this layout id is cast to this binding type.
    return (FragmentMedicationReminderDetailBinding)bind(component, view, R.layout.fragment_medication_reminder_detail);
  }
}
