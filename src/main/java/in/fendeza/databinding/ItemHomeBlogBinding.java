/*
 * Holds the seven view references of the item_home_blog layout, assigned once in the constructor
 * by a concrete subclass that supplies the views. The static inflate and bind methods are the
 * entry points. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.item_home_blog and cast the result to this type.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ItemHomeBlogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPostContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlogGradient;

  @NonNull
  public final ImageView ivBlogImg;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvNewsLabel;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  protected ItemHomeBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPostContent, ImageView ivBg, ImageView ivBlogGradient,
      ImageView ivBlogImg, TextView tvBlogTitle, TextView tvNewsLabel, TextView tvTimeAgo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPostContent = containerPostContent;
    this.ivBg = ivBg;
    this.ivBlogGradient = ivBlogGradient;
    this.ivBlogImg = ivBlogImg;
    this.tvBlogTitle = tvBlogTitle;
    this.tvNewsLabel = tvNewsLabel;
    this.tvTimeAgo = tvTimeAgo;
  }

  @NonNull
  public static ItemHomeBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when it is false, root only
    // supplies layout parameters, and may be null.
    return ViewDataBinding.<ItemHomeBlogBinding>inflateInternal(inflater, R.layout.item_home_blog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without a parent's layout
    // parameters and is left unattached.
    return ViewDataBinding.<ItemHomeBlogBinding>inflateInternal(inflater, R.layout.item_home_blog, null, false, component);
  }

  public static ItemHomeBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the item_home_blog layout ID, and the cast assumes the view was
    // inflated from that layout.
    return (ItemHomeBlogBinding)bind(component, view, R.layout.item_home_blog);
  }
}
