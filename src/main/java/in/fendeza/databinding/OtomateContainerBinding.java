/*
 * Gives typed access to each view with an id in the otomate_container layout, so callers use
 * fields such as otomateSwitch or pm25Value instead of looking views up by id. Instances come only
 * from the static inflate and bind factories. These pass the layout id to ViewDataBinding and
 * return the subclass built for it, OtomateContainerBindingImpl here. Every view is stored once in
 * the constructor in a final field, so a binding stays tied to the single view tree it was built
 * from.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class OtomateContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView co2Text;

  @NonNull
  public final TextView co2Value;

  @NonNull
  public final TextView configureText;

  /**
   * The Impl fills this from slot 0 of its mapped views. sViewsWithIds never assigns that slot; it
   * holds the root view itself.
   */
  @NonNull
  public final CardView controllerContainer;

  @NonNull
  public final View dividerLimit;

  @NonNull
  public final View dividerTime;

  @NonNull
  public final TextView otomateDisableTime;

  @NonNull
  public final TextView otomateDisableTimerText;

  @NonNull
  public final TextView otomateEnableTime;

  @NonNull
  public final TextView otomateEnableTimerText;

  @NonNull
  public final TextView otomateLimitsText;

  @NonNull
  public final SwitchCompat otomateSwitch;

  @NonNull
  public final TextView otomateText;

  @NonNull
  public final TextView otomateTimerInfo;

  @NonNull
  public final TextView otomateTimerText;

  @NonNull
  public final TextView pm10Text;

  @NonNull
  public final TextView pm10Value;

  @NonNull
  public final TextView pm25Text;

  @NonNull
  public final TextView pm25Value;

  @NonNull
  public final TextView purifierInfoText;

  @NonNull
  public final TextView purifierText;

  /**
   * The Impl takes this from slot 1, so it is a child of the card rather than the binding's root
   * view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat timerSwitch;

  /**
   * Arguments must come in this exact order, since each is copied to the field of the same name.
   * For example, the Impl passes its slot 13, which sViewsWithIds fills from R.id.co2_text, as
   * co2Text. The Impl passes 0 for _localFieldCount.
   */
  protected OtomateContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView co2Text, TextView co2Value, TextView configureText, CardView controllerContainer,
      View dividerLimit, View dividerTime, TextView otomateDisableTime,
      TextView otomateDisableTimerText, TextView otomateEnableTime, TextView otomateEnableTimerText,
      TextView otomateLimitsText, SwitchCompat otomateSwitch, TextView otomateText,
      TextView otomateTimerInfo, TextView otomateTimerText, TextView pm10Text, TextView pm10Value,
      TextView pm25Text, TextView pm25Value, TextView purifierInfoText, TextView purifierText,
      ConstraintLayout rootLayout, SwitchCompat timerSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.co2Text = co2Text;
    this.co2Value = co2Value;
    this.configureText = configureText;
    this.controllerContainer = controllerContainer;
    this.dividerLimit = dividerLimit;
    this.dividerTime = dividerTime;
    this.otomateDisableTime = otomateDisableTime;
    this.otomateDisableTimerText = otomateDisableTimerText;
    this.otomateEnableTime = otomateEnableTime;
    this.otomateEnableTimerText = otomateEnableTimerText;
    this.otomateLimitsText = otomateLimitsText;
    this.otomateSwitch = otomateSwitch;
    this.otomateText = otomateText;
    this.otomateTimerInfo = otomateTimerInfo;
    this.otomateTimerText = otomateTimerText;
    this.pm10Text = pm10Text;
    this.pm10Value = pm10Value;
    this.pm25Text = pm25Text;
    this.pm25Value = pm25Value;
    this.purifierInfoText = purifierInfoText;
    this.purifierText = purifierText;
    this.rootLayout = rootLayout;
    this.timerSwitch = timerSwitch;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil. When attachToRoot is false,
   * root only supplies layout parameters and the inflated view is returned unattached.
   */
  @NonNull
  public static OtomateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtomateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; inflateInternal inflates
    // R.layout.otomate_container and builds whatever binding class is registered for that layout.
    return ViewDataBinding.<OtomateContainerBinding>inflateInternal(inflater, R.layout.otomate_container, root, attachToRoot, component);
  }

  @NonNull
  public static OtomateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtomateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<OtomateContainerBinding>inflateInternal(inflater, R.layout.otomate_container, null, false, component);
  }

  public static OtomateContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtomateContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.otomate_container, because the base
    // bind looks up its binding class by that layout id.
    return (OtomateContainerBinding)bind(component, view, R.layout.otomate_container);
  }
}
