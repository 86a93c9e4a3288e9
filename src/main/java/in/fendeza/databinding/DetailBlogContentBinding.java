/*
 * Holds typed references to the views of the detail_blog_content layout: a WebView, a comment
 * count TextView, a divider, a comments RecyclerView, a Space and the LinearLayout root. Static
 * factories either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the component-taking
 * overloads, which hand the layout id to the ViewDataBinding base class to build the concrete
 * binding.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

/**
 * Declares no bindable variables; the concrete subclass supplies the views and the binding logic.
 */
public abstract class DetailBlogContentBinding extends ViewDataBinding {
  @NonNull
  public final WebView blogWebview;

  @NonNull
  public final LinearLayout detailBlogContentRoot;

  @NonNull
  public final View divider2;

  @NonNull
  public final Space extraSpace;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * The fields are final and set only here, so they keep pointing at the same views for the
   * binding's lifetime; _localFieldCount goes straight to the base class.
   */
  protected DetailBlogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView blogWebview, LinearLayout detailBlogContentRoot, View divider2, Space extraSpace,
      RecyclerView rvComments, TextView tvCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogWebview = blogWebview;
    this.detailBlogContentRoot = detailBlogContentRoot;
    this.divider2 = divider2;
    this.extraSpace = extraSpace;
    this.rvComments = rvComments;
    this.tvCommentCount = tvCommentCount;
  }

  @NonNull
  public static DetailBlogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailBlogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects detail_blog_content; attachToRoot decides whether the inflated root is
    // added to root.
    return ViewDataBinding.<DetailBlogContentBinding>inflateInternal(inflater, R.layout.detail_blog_content, root, attachToRoot, component);
  }

  @NonNull
  public static DetailBlogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailBlogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<DetailBlogContentBinding>inflateInternal(inflater, R.layout.detail_blog_content, null, false, component);
  }

  public static DetailBlogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBlogContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from detail_blog_content, using the layout id, and
    // narrows the base result to this type with a cast.
    return (DetailBlogContentBinding)bind(component, view, R.layout.detail_blog_content);
  }
}
