/*
 * Exposes the content_health_adherence_preventer layout as three final fields: a RecyclerView and
 * two nested bindings for included layouts, one of type ContentPreventerBinding and one of type
 * ContentCalenderWithHeaderBinding. Those included sections are reached through their own binding
 * objects rather than through views stored here. Instances come from the inflate overloads, which
 * all go through ViewDataBinding.inflateInternal with this layout id, or from bind on an existing
 * root view. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

public abstract class ContentHealthAdherencePreventerBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view, so changes to this section go through its own fields and
   * methods.
   */
  @NonNull
  public final ContentPreventerBinding incPreventer;

  @NonNull
  public final ContentCalenderWithHeaderBinding incPreventerCalender;

  @NonNull
  public final RecyclerView rvPreventerMonth;

  /**
   * The subclass passes 2 as _localFieldCount, one local field for each nested binding, so that
   * changes in either one reach this binding.
   */
  protected ContentHealthAdherencePreventerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentPreventerBinding incPreventer,
      ContentCalenderWithHeaderBinding incPreventerCalender, RecyclerView rvPreventerMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incPreventer = incPreventer;
    this.incPreventerCalender = incPreventerCalender;
    this.rvPreventerMonth = rvPreventerMonth;
  }

  @NonNull
  public static ContentHealthAdherencePreventerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHealthAdherencePreventerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four-argument calls use this layout id, so the result always has the three fields above
    // filled from that layout.
    return ViewDataBinding.<ContentHealthAdherencePreventerBinding>inflateInternal(inflater, R.layout.content_health_adherence_preventer, root, attachToRoot, component);
  }

  @NonNull
  public static ContentHealthAdherencePreventerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHealthAdherencePreventerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned without a parent and must be attached by the caller.
    return ViewDataBinding.<ContentHealthAdherencePreventerBinding>inflateInternal(inflater, R.layout.content_health_adherence_preventer, null, false, component);
  }

  public static ContentHealthAdherencePreventerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHealthAdherencePreventerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the view to be the root of this layout.
    return (ContentHealthAdherencePreventerBinding)bind(component, view, R.layout.content_health_adherence_preventer);
  }
}
