/*
 * Gives typed access to the blog_meta_bar layout: back and share icons plus title and byline text
 * views. Its inflate overloads build the layout and its bind overloads attach to a tree that
 * already exists. The forms without a component pass DataBindingUtil.getDefaultComponent() to the
 * forms that take one. BlogDetailFragmentBinding holds one of these as its metaBar field.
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

public abstract class BlogMetaBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icMetaBack;

  @NonNull
  public final ImageView icMetaShare;

  @NonNull
  public final TextView postByline;

  @NonNull
  public final TextView postTitle;

  /**
   * Assigns each view once to a final field; the caller must pass them in the declared order,
   * since all four share view types in pairs and a swap would not be caught by the compiler.
   */
  protected BlogMetaBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icMetaBack, ImageView icMetaShare, TextView postByline, TextView postTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icMetaBack = icMetaBack;
    this.icMetaShare = icMetaShare;
    this.postByline = postByline;
    this.postTitle = postTitle;
  }

  @NonNull
  public static BlogMetaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated bar is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogMetaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlogMetaBarBinding>inflateInternal(inflater, R.layout.blog_meta_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BlogMetaBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogMetaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<BlogMetaBarBinding>inflateInternal(inflater, R.layout.blog_meta_bar, null, false, component);
  }

  public static BlogMetaBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlogMetaBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must be the root of a blog_meta_bar layout.
    return (BlogMetaBarBinding)bind(component, view, R.layout.blog_meta_bar);
  }
}
