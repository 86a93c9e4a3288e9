/*
 * Exposes typed references to the views of the content_preventer layout: a RecyclerView, four
 * TextViews, and incProgress, which is a ContentProgressViewPercentBinding for an included layout
 * rather than a view. Instances come from the inflate overloads, which build the tree from that
 * layout, or from bind, which attaches to an existing tree. Both delegate to ViewDataBinding, and
 * the constructor fixes the fields once.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

public abstract class ContentPreventerBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: its own views are reached through it.
   * ContentPreventerBindingImpl registers it as a contained binding, so changes reported by the
   * child reach this binding.
   */
  @NonNull
  public final ContentProgressViewPercentBinding incProgress;

  @NonNull
  public final RecyclerView rvAdherenceMed;

  @NonNull
  public final TextView tvLast30Day;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineTimes;

  @NonNull
  public final TextView tvOverallAdherence;

  /**
   * Takes the child binding and the five views in field order, and forwards the component, the
   * root and the local field count to ViewDataBinding.
   */
  protected ContentPreventerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentProgressViewPercentBinding incProgress, RecyclerView rvAdherenceMed,
      TextView tvLast30Day, TextView tvMedicineName, TextView tvMedicineTimes,
      TextView tvOverallAdherence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incProgress = incProgress;
    this.rvAdherenceMed = rvAdherenceMed;
    this.tvLast30Day = tvLast30Day;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineTimes = tvMedicineTimes;
    this.tvOverallAdherence = tvOverallAdherence;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot chooses whether the tree is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ContentPreventerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreventerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPreventerBinding>inflateInternal(inflater, R.layout.content_preventer, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static ContentPreventerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreventerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPreventerBinding>inflateInternal(inflater, R.layout.content_preventer, null, false, component);
  }

  /**
   * Meant for a view already inflated from content_preventer; the two-argument form supplies that
   * layout id and casts the result.
   */
  public static ContentPreventerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreventerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentPreventerBinding)bind(component, view, R.layout.content_preventer);
  }
}
