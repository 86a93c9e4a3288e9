/*
 * Exposes the views of blog_detail_fragment as final fields, and callers read views from these
 * fields. Three of those fields are themselves bindings of included layouts: the comment box, the
 * blog content and the meta bar. Nested views are reached through those three bindings rather than
 * directly. Static inflate and bind overloads resolve the layout by R.layout.blog_detail_fragment.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent() to the overload
 * that takes one. BlogDetailFragmentBindingImpl fills the fields from an index array built from
 * the layout.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.fendeza.R;
import in.fendeza.common.InternetStatusTextView;

public abstract class BlogDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView blogBackdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding for the included comment_edittext_layout; its views are read through this
   * object.
   */
  @NonNull
  public final CommentEdittextLayoutBinding commentEdittextLayout;

  /**
   * Nested binding for the included detail_blog_content layout.
   */
  @NonNull
  public final DetailBlogContentBinding detailBlogContent;

  @NonNull
  public final ImageView icBack;

  /**
   * Nested binding for the included blog_meta_bar layout.
   */
  @NonNull
  public final BlogMetaBarBinding metaBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final InternetStatusTextView noInternetView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final FloatingActionButton shareFab;

  /**
   * The parameter order fixes which value lands in which field. BlogDetailFragmentBindingImpl
   * passes entries of its bindings array in exactly this order, so adding or reordering a view
   * means changing both places.
   */
  protected BlogDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView blogBackdrop, CollapsingToolbarLayout collapsingToolbar,
      CommentEdittextLayoutBinding commentEdittextLayout,
      DetailBlogContentBinding detailBlogContent, ImageView icBack, BlogMetaBarBinding metaBar,
      NestedScrollView nestedScrollView, InternetStatusTextView noInternetView,
      ContentLoadingProgressBar progressBar, CoordinatorLayout rootCoordinator,
      FloatingActionButton shareFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.blogBackdrop = blogBackdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.commentEdittextLayout = commentEdittextLayout;
    this.detailBlogContent = detailBlogContent;
    this.icBack = icBack;
    this.metaBar = metaBar;
    this.nestedScrollView = nestedScrollView;
    this.noInternetView = noInternetView;
    this.progressBar = progressBar;
    this.rootCoordinator = rootCoordinator;
    this.shareFab = shareFab;
  }

  @NonNull
  public static BlogDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one; the result is the same
    // as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BlogDetailFragmentBinding>inflateInternal(inflater, R.layout.blog_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BlogDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and must be added to a hierarchy
    // by the caller.
    return ViewDataBinding.<BlogDetailFragmentBinding>inflateInternal(inflater, R.layout.blog_detail_fragment, null, false, component);
  }

  public static BlogDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlogDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a blog_detail_fragment layout, since the base bind
    // selects the binding by that layout id.
    return (BlogDetailFragmentBinding)bind(component, view, R.layout.blog_detail_fragment);
  }
}
