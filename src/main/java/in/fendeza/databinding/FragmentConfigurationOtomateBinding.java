/*
 * Holds typed views of the otomate step of the configuration flow, where the co2, pm10 and pm25
 * entries each pair a Switch with a ControllerLimitsView. The step also has previous and next
 * buttons, a close icon, help and title text, a legend, a slider container and a progress overlay.
 * A nullable navigator variable is declared @Bindable here and set through an abstract setter that
 * a subclass implements. The static inflate and bind overloads resolve the
 * fragment_configuration_otomate layout, and the overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationNavigator;
import in.fendeza.ui.configuration.ControllerLimitsView;

public abstract class FragmentConfigurationOtomateBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnNext;

  @NonNull
  public final CustomizableButton btnPrev;

  @NonNull
  public final ControllerLimitsView co2Controller;

  @NonNull
  public final Switch co2Switch;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout otomateLegend;

  @NonNull
  public final View overlay;

  @NonNull
  public final ControllerLimitsView pm10Controller;

  @NonNull
  public final Switch pm10Switch;

  @NonNull
  public final ControllerLimitsView pm25Controller;

  @NonNull
  public final Switch pm25Switch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * As a ConstraintLayout Group, changing its visibility shows or hides all the views it
   * references at once.
   */
  @NonNull
  public final Group progressBarGroup;

  @NonNull
  public final LinearLayout sliderContainer;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ConfigurationNavigator mNavigator;

  /**
   * The argument order must match the subclass's call. Several parameters share a type (three
   * ControllerLimitsView, three Switch, two CustomizableButton), so a swap would still compile but
   * bind the wrong views.
   */
  protected FragmentConfigurationOtomateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnNext, CustomizableButton btnPrev,
      ControllerLimitsView co2Controller, Switch co2Switch, ImageView icClose,
      LinearLayout otomateLegend, View overlay, ControllerLimitsView pm10Controller,
      Switch pm10Switch, ControllerLimitsView pm25Controller, Switch pm25Switch,
      ProgressBar progressBar, Group progressBarGroup, LinearLayout sliderContainer, TextView tvHelp,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.co2Controller = co2Controller;
    this.co2Switch = co2Switch;
    this.icClose = icClose;
    this.otomateLegend = otomateLegend;
    this.overlay = overlay;
    this.pm10Controller = pm10Controller;
    this.pm10Switch = pm10Switch;
    this.pm25Controller = pm25Controller;
    this.pm25Switch = pm25Switch;
    this.progressBar = progressBar;
    this.progressBarGroup = progressBarGroup;
    this.sliderContainer = sliderContainer;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the navigator in mNavigator so that getNavigator returns it.
   */
  public abstract void setNavigator(@Nullable ConfigurationNavigator navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    // Returns null until a navigator has been set.
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationOtomateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationOtomateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationOtomateBinding>inflateInternal(inflater, R.layout.fragment_configuration_otomate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationOtomateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationOtomateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentConfigurationOtomateBinding>inflateInternal(inflater, R.layout.fragment_configuration_otomate, null, false, component);
  }

  @NonNull
  public static FragmentConfigurationOtomateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationOtomateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is of this type.
    return (FragmentConfigurationOtomateBinding)bind(component, view, R.layout.fragment_configuration_otomate);
  }
}
