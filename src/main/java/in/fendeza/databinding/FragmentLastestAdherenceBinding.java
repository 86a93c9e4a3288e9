/*
 * Holds the views and included-layout bindings of the fragment_lastest_adherence layout, and
 * offers static inflate and bind helpers for it. It declares no bindable variables, only final
 * references set once in the constructor. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_lastest_adherence.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentLastestAdherenceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPreventer;

  @NonNull
  public final CardView cardReliever;

  @NonNull
  public final ConstraintLayout clAdherenceLoading;

  @NonNull
  public final CardView cvAdherenceLastest;

  /**
   * The binding of an included layout rather than a view, as is healthAdherenceReleiver.
   */
  @NonNull
  public final ContentHealthAdherencePreventerBinding healthAdherencePreventer;

  @NonNull
  public final ContentHealthAdherenceReleiverBinding healthAdherenceReleiver;

  @NonNull
  public final ProgressBar progressBarPatientRv;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView tvAdherence;

  /**
   * Despite the tv prefix, this, tvAtleastOne and tvNoMedicine are bindings of included
   * ViewBulletTextview layouts, not TextViews.
   */
  @NonNull
  public final ViewBulletTextviewBinding tvAllMedicine;

  @NonNull
  public final ViewBulletTextviewBinding tvAtleastOne;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLastSynced;

  @NonNull
  public final ViewBulletTextviewBinding tvNoMedicine;

  @NonNull
  public final TextView tvPatientRvErrorLbl;

  @NonNull
  public final TextView tvRetryPatientRv;

  /**
   * Arguments are stored by position, and several share a type: three CardViews, five TextViews
   * and three bullet bindings. A swapped argument compiles but wires the wrong view.
   */
  protected FragmentLastestAdherenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardPreventer, CardView cardReliever,
      ConstraintLayout clAdherenceLoading, CardView cvAdherenceLastest,
      ContentHealthAdherencePreventerBinding healthAdherencePreventer,
      ContentHealthAdherenceReleiverBinding healthAdherenceReleiver, ProgressBar progressBarPatientRv,
      Space spaceView, TextView tvAdherence, ViewBulletTextviewBinding tvAllMedicine,
      ViewBulletTextviewBinding tvAtleastOne, TextView tvEdit, TextView tvLastSynced,
      ViewBulletTextviewBinding tvNoMedicine, TextView tvPatientRvErrorLbl,
      TextView tvRetryPatientRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreventer = cardPreventer;
    this.cardReliever = cardReliever;
    this.clAdherenceLoading = clAdherenceLoading;
    this.cvAdherenceLastest = cvAdherenceLastest;
    this.healthAdherencePreventer = healthAdherencePreventer;
    this.healthAdherenceReleiver = healthAdherenceReleiver;
    this.progressBarPatientRv = progressBarPatientRv;
    this.spaceView = spaceView;
    this.tvAdherence = tvAdherence;
    this.tvAllMedicine = tvAllMedicine;
    this.tvAtleastOne = tvAtleastOne;
    this.tvEdit = tvEdit;
    this.tvLastSynced = tvLastSynced;
    this.tvNoMedicine = tvNoMedicine;
    this.tvPatientRvErrorLbl = tvPatientRvErrorLbl;
    this.tvRetryPatientRv = tvRetryPatientRv;
  }

  @NonNull
  public static FragmentLastestAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root, false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastestAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or below, always with R.layout.fragment_lastest_adherence.
    return ViewDataBinding.<FragmentLastestAdherenceBinding>inflateInternal(inflater, R.layout.fragment_lastest_adherence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastestAdherenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastestAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is created detached.
    return ViewDataBinding.<FragmentLastestAdherenceBinding>inflateInternal(inflater, R.layout.fragment_lastest_adherence, null, false, component);
  }

  public static FragmentLastestAdherenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastestAdherenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_lastest_adherence; the cast relies on that layout.
    return (FragmentLastestAdherenceBinding)bind(component, view, R.layout.fragment_lastest_adherence);
  }
}
