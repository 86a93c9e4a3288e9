/*
 * Gives typed access to the activity_track_symptom_first layout: an image view and six text views,
 * each stored once in a final field by the constructor. The static inflate overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated variants,
 * which call inflateInternal with the layout id. bind wraps a root that was inflated elsewhere.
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

/**
 * Binding for R.layout.activity_track_symptom_first. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityTrackSymptomFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMascotTrackSymptom;

  @NonNull
  public final TextView tvHealthTrackerLbl;

  @NonNull
  public final TextView tvJourneyIntroLbl1;

  @NonNull
  public final TextView tvJourneyIntroLbl2;

  @NonNull
  public final TextView tvJourneyIntroLbl3;

  @NonNull
  public final TextView tvJourneyIntroPoint3;

  @NonNull
  public final TextView tvTrackSymptomLbl;

  /**
   * Parameter order is the contract with the subclass constructor, which passes slots 1, 2, 4, 5,
   * 6, 7 and then 3; because six parameters are TextViews, a reordering here would compile yet
   * bind the wrong views.
   */
  protected ActivityTrackSymptomFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMascotTrackSymptom, TextView tvHealthTrackerLbl, TextView tvJourneyIntroLbl1, TextView tvJourneyIntroLbl2, TextView tvJourneyIntroLbl3, TextView tvJourneyIntroPoint3, TextView tvTrackSymptomLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMascotTrackSymptom = ivMascotTrackSymptom;
    this.tvHealthTrackerLbl = tvHealthTrackerLbl;
    this.tvJourneyIntroLbl1 = tvJourneyIntroLbl1;
    this.tvJourneyIntroLbl2 = tvJourneyIntroLbl2;
    this.tvJourneyIntroLbl3 = tvJourneyIntroLbl3;
    this.tvJourneyIntroPoint3 = tvJourneyIntroPoint3;
    this.tvTrackSymptomLbl = tvTrackSymptomLbl;
  }

  @NonNull
  public static ActivityTrackSymptomFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload and the one-argument form avoid the deprecated component parameter; both end
    // in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackSymptomFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackSymptomFirstBinding>inflateInternal(inflater, R.layout.activity_track_symptom_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackSymptomFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackSymptomFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no layout params from a
    // parent.
    return ViewDataBinding.<ActivityTrackSymptomFirstBinding>inflateInternal(inflater, R.layout.activity_track_symptom_first, null, false, component);
  }

  public static ActivityTrackSymptomFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackSymptomFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so the library builds the same binding class for an
    // existing view; the result is cast to this type.
    return (ActivityTrackSymptomFirstBinding)bind(component, view, R.layout.activity_track_symptom_first);
  }
}
