/*
 * Declares typed, read-only references to the views of the allergic-manifestation layout, and
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding helper called with
 * R.layout.fragment_alergic_manifestation, and that helper produces the concrete binding. The
 * constructor only stores the views it is given, already located by the subclass.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentAlergicManifestationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ivIcon;

  @NonNull
  public final LinearLayout linPatient;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RadioGroup radioGroupAllergic;

  @NonNull
  public final TextView tvAllergicManifestationLbl;

  @NonNull
  public final TextView tvAllergies;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDaysAgo;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Called by the concrete binding with every view already found. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields the subclass tracks, and the subclass passes
   * 0.
   */
  protected FragmentAlergicManifestationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton ivIcon, LinearLayout linPatient, View line, View line1,
      RadioGroup radioGroupAllergic, TextView tvAllergicManifestationLbl, TextView tvAllergies,
      TextView tvDate, TextView tvDaysAgo, TextView tvPatientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.linPatient = linPatient;
    this.line = line;
    this.line1 = line1;
    this.radioGroupAllergic = radioGroupAllergic;
    this.tvAllergicManifestationLbl = tvAllergicManifestationLbl;
    this.tvAllergies = tvAllergies;
    this.tvDate = tvDate;
    this.tvDaysAgo = tvDaysAgo;
    this.tvPatientName = tvPatientName;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentAlergicManifestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the caller chooses the binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentAlergicManifestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlergicManifestationBinding>inflateInternal(inflater, R.layout.fragment_alergic_manifestation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentAlergicManifestationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlergicManifestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlergicManifestationBinding>inflateInternal(inflater, R.layout.fragment_alergic_manifestation, null, false, component);
  }

  /**
   * The view must be the root of a fragment_alergic_manifestation layout, because the result is
   * cast to this type.
   */
  public static FragmentAlergicManifestationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlergicManifestationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAlergicManifestationBinding)bind(component, view, R.layout.fragment_alergic_manifestation);
  }
}
