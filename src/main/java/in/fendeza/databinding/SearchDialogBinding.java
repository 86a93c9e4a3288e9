/*
 * Holds typed references to the four named views of the search_dialog layout (a close image, a
 * list, a search field and a title). Static factories either inflate that layout or wrap a view
 * already built from it. Overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated counterparts, which call inflateInternal or bind with the layout
 * id.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Subclasses supply the views, and each field is assigned once in the constructor.
 */
public abstract class SearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvTitle;

  protected SearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ListView lvItems, SearchView searchView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lvItems = lvItems;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchDialogBinding>inflateInternal(inflater, R.layout.search_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SearchDialogBinding>inflateInternal(inflater, R.layout.search_dialog, null, false, component);
  }

  @NonNull
  public static SearchDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding type the library returns for the
    // view.
    return (SearchDialogBinding)bind(component, view, R.layout.search_dialog);
  }
}
