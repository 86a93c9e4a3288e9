/*
 * Declares the view fields and the bindable helloText for the journey intro layout, and offers
 * static inflate and bind helpers that all resolve to R.layout.fragment_journey_intro. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass
 * supplies setHelloText and the rebinding.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.fendeza.R;

public abstract class FragmentJourneyIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etJourneyName;

  @NonNull
  public final ImageView ivStartJourney;

  @NonNull
  public final TextView tvGetStarted;

  @NonNull
  public final TextView tvHelloUser;

  @NonNull
  public final TextView tvJourneyIntroLbl1;

  @NonNull
  public final TextView tvJourneyIntroLbl2;

  @NonNull
  public final TextView tvJourneyIntroPoint1;

  @NonNull
  public final TextView tvJourneyIntroPoint2;

  @NonNull
  public final TextView tvStartJourney;

  /**
   * Backing field for helloText; getHelloText returns whatever setHelloText last stored, null
   * until then.
   */
  @Bindable
  protected String mHelloText;

  /**
   * Arguments are stored by position and seven of them are TextViews, so a swapped argument
   * compiles but wires the wrong view.
   */
  protected FragmentJourneyIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etJourneyName, ImageView ivStartJourney, TextView tvGetStarted,
      TextView tvHelloUser, TextView tvJourneyIntroLbl1, TextView tvJourneyIntroLbl2,
      TextView tvJourneyIntroPoint1, TextView tvJourneyIntroPoint2, TextView tvStartJourney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etJourneyName = etJourneyName;
    this.ivStartJourney = ivStartJourney;
    this.tvGetStarted = tvGetStarted;
    this.tvHelloUser = tvHelloUser;
    this.tvJourneyIntroLbl1 = tvJourneyIntroLbl1;
    this.tvJourneyIntroLbl2 = tvJourneyIntroLbl2;
    this.tvJourneyIntroPoint1 = tvJourneyIntroPoint1;
    this.tvJourneyIntroPoint2 = tvJourneyIntroPoint2;
    this.tvStartJourney = tvStartJourney;
  }

  /**
   * FragmentJourneyIntroBindingImpl stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setHelloText(@Nullable String helloText);

  @Nullable
  public String getHelloText() {
    return mHelloText;
  }

  @NonNull
  public static FragmentJourneyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root, false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJourneyIntroBinding>inflateInternal(inflater, R.layout.fragment_journey_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJourneyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is created detached.
    return ViewDataBinding.<FragmentJourneyIntroBinding>inflateInternal(inflater, R.layout.fragment_journey_intro, null, false, component);
  }

  public static FragmentJourneyIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJourneyIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_journey_intro; the cast relies on that layout.
    return (FragmentJourneyIntroBinding)bind(component, view, R.layout.fragment_journey_intro);
  }
}
