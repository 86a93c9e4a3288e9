/*
 * Holds the two RecyclerViews of the content_calender_with_header layout as final fields and
 * provides inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Both adherence bindings in this package keep an instance
 * of this type for an included section and forward invalidation, lifecycle and rebinding to it.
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

public abstract class ContentCalenderWithHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAdherenceCalDay;

  @NonNull
  public final RecyclerView rvAdherenceCalWeek;

  /**
   * The two lists are stored as given, and _localFieldCount passes straight to ViewDataBinding.
   */
  protected ContentCalenderWithHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAdherenceCalDay, RecyclerView rvAdherenceCalWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdherenceCalDay = rvAdherenceCalDay;
    this.rvAdherenceCalWeek = rvAdherenceCalWeek;
  }

  @NonNull
  public static ContentCalenderWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCalenderWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ContentCalenderWithHeaderBinding>inflateInternal(inflater, R.layout.content_calender_with_header, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCalenderWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCalenderWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ContentCalenderWithHeaderBinding>inflateInternal(inflater, R.layout.content_calender_with_header, null, false, component);
  }

  public static ContentCalenderWithHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCalenderWithHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only if the view is the root of this layout, because the result is cast to this type.
    return (ContentCalenderWithHeaderBinding)bind(component, view, R.layout.content_calender_with_header);
  }
}
