/*
 * Exposes the views of the blog_post_item layout as final fields: a post image, a content
 * container, title, short text, date and author text views, and a read button. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, so every path names R.layout.blog_post_item.
 * BlogPostItemBindingImpl fills the fields from its bindings array.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class BlogPostItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReadPost;

  @NonNull
  public final LinearLayout containerPostContent;

  @NonNull
  public final ImageView imagePost;

  @NonNull
  public final TextView tvBlogContentShort;

  @NonNull
  public final TextView tvBlogPostTitle;

  @NonNull
  public final TextView tvPostAuthor;

  @NonNull
  public final TextView tvPostPublishDate;

  /**
   * Four TextView parameters sit side by side here, so the argument order alone decides which text
   * view becomes title, short text, author or date. BlogPostItemBindingImpl passes indices 4, 3, 6
   * and 5 for those four.
   */
  protected BlogPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReadPost, LinearLayout containerPostContent, ImageView imagePost,
      TextView tvBlogContentShort, TextView tvBlogPostTitle, TextView tvPostAuthor,
      TextView tvPostPublishDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReadPost = btnReadPost;
    this.containerPostContent = containerPostContent;
    this.imagePost = imagePost;
    this.tvBlogContentShort = tvBlogContentShort;
    this.tvBlogPostTitle = tvBlogPostTitle;
    this.tvPostAuthor = tvPostAuthor;
    this.tvPostPublishDate = tvPostPublishDate;
  }

  @NonNull
  public static BlogPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the item is added to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlogPostItemBinding>inflateInternal(inflater, R.layout.blog_post_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlogPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached item view.
    return ViewDataBinding.<BlogPostItemBinding>inflateInternal(inflater, R.layout.blog_post_item, null, false, component);
  }

  public static BlogPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlogPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a blog_post_item layout, because the base bind picks
    // the binding by that layout id.
    return (BlogPostItemBinding)bind(component, view, R.layout.blog_post_item);
  }
}
