/*
 * Declares typed handles for the adherence detail layout's views and static factories that create
 * an instance by inflating or binding that layout. Included layouts are exposed as their own
 * binding objects rather than as plain views. The constructor only stores the references it is
 * handed. Picking the concrete class and supplying those arguments is left to
 * ViewDataBinding.inflateInternal and bind, which both receive R.layout.activity_adherence_detail.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

public abstract class ActivityAdherenceDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPreventer;

  @NonNull
  public final CardView cardReliever;

  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * Included layouts are held as child bindings; their inner views are reached through these
   * objects.
   */
  @NonNull
  public final ContentHealthAdherencePreventerBinding healthAdherencePreventer;

  @NonNull
  public final ContentHealthAdherenceReleiverBinding healthAdherenceReleiver;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressOverlay;

  @NonNull
  public final RecyclerView rvMedicineList;

  @NonNull
  public final RecyclerView rvPreventerBarChart;

  @NonNull
  public final ConstraintLayout shadowLayout;

  @NonNull
  public final LinearLayout ss;

  @NonNull
  public final TextView tvAdherence;

  /**
   * tvAllMedicine, tvAtleastOne and tvNoMedicine are three separate instances of the same bullet
   * text view binding.
   */
  @NonNull
  public final ViewBulletTextviewBinding tvAllMedicine;

  @NonNull
  public final ViewBulletTextviewBinding tvAtleastOne;

  @NonNull
  public final TextView tvForPatient;

  @NonNull
  public final ContentPreventerShadowMedicationBoxBinding tvMedicineShadowContainer;

  @NonNull
  public final TextView tvNoAdherenceData;

  @NonNull
  public final ViewBulletTextviewBinding tvNoMedicine;

  @NonNull
  public final View tvSuggestionsContainer;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed object slots the
   * subclass may use; the other arguments are assigned to the same-named fields in order.
   */
  protected ActivityAdherenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPreventer, CardView cardReliever, ConstraintLayout clProgress,
      ContentHealthAdherencePreventerBinding healthAdherencePreventer,
      ContentHealthAdherenceReleiverBinding healthAdherenceReleiver, ImageView ivBack,
      ProgressBar progressBar, View progressOverlay, RecyclerView rvMedicineList,
      RecyclerView rvPreventerBarChart, ConstraintLayout shadowLayout, LinearLayout ss,
      TextView tvAdherence, ViewBulletTextviewBinding tvAllMedicine,
      ViewBulletTextviewBinding tvAtleastOne, TextView tvForPatient,
      ContentPreventerShadowMedicationBoxBinding tvMedicineShadowContainer,
      TextView tvNoAdherenceData, ViewBulletTextviewBinding tvNoMedicine,
      View tvSuggestionsContainer, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreventer = cardPreventer;
    this.cardReliever = cardReliever;
    this.clProgress = clProgress;
    this.healthAdherencePreventer = healthAdherencePreventer;
    this.healthAdherenceReleiver = healthAdherenceReleiver;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
    this.rvMedicineList = rvMedicineList;
    this.rvPreventerBarChart = rvPreventerBarChart;
    this.shadowLayout = shadowLayout;
    this.ss = ss;
    this.tvAdherence = tvAdherence;
    this.tvAllMedicine = tvAllMedicine;
    this.tvAtleastOne = tvAtleastOne;
    this.tvForPatient = tvForPatient;
    this.tvMedicineShadowContainer = tvMedicineShadowContainer;
    this.tvNoAdherenceData = tvNoAdherenceData;
    this.tvNoMedicine = tvNoMedicine;
    this.tvSuggestionsContainer = tvSuggestionsContainer;
    this.viewLine = viewLine;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and forwards to the four-argument
   * overload; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static ActivityAdherenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdherenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdherenceDetailBinding>inflateInternal(inflater, R.layout.activity_adherence_detail, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component to the overload that passes a null root and attachToRoot
   * false, so the caller must place the returned root view itself.
   */
  @NonNull
  public static ActivityAdherenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdherenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdherenceDetailBinding>inflateInternal(inflater, R.layout.activity_adherence_detail, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating, again with the default
   * component.
   */
  @NonNull
  public static ActivityAdherenceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdherenceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, which assumes the view was inflated from
    // activity_adherence_detail.
    return (ActivityAdherenceDetailBinding)bind(component, view, R.layout.activity_adherence_detail);
  }
}
