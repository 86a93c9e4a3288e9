/*
 * Concrete binding for blog_detail_fragment. The static block records which array index each
 * included layout and each id'd view gets when mapBindings walks the tree. The private constructor
 * casts those entries into the parent's fields, registers the three nested bindings and schedules
 * a first rebind. The layout has no variables, so mDirtyFlags only tracks full invalidation and
 * changes reported by nested bindings. executeBindings clears those flags and runs each nested
 * binding's pending work, while the lifecycle owner and invalidation are forwarded to all three
 * nested bindings.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.fendeza.R;

public class BlogDetailFragmentBindingImpl extends BlogDetailFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    // Twelve slots, indices 0 to 11, matching the count given to mapBindings in the public
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Each include is keyed by the index of the parent view holding it. The coordinator root at
    // index 0 holds the comment box at 5, the app bar at 1 holds the meta bar at 3, and the scroll
    // view at 2 holds the blog content at 4.
    sIncludes.setIncludes(0, 
        new String[] {"comment_edittext_layout"},
        new int[] {5},
        new int[] {R.layout.comment_edittext_layout});
    sIncludes.setIncludes(1, 
        new String[] {"blog_meta_bar"},
        new int[] {3},
        new int[] {R.layout.blog_meta_bar});
    sIncludes.setIncludes(2, 
        new String[] {"detail_blog_content"},
        new int[] {4},
        new int[] {R.layout.detail_blog_content});
    // Views found by id take indices 6 to 11; indices 0 to 2 are the tagged container views, which
    // get no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_toolbar, 6);
    sViewsWithIds.put(R.id.blog_backdrop, 7);
    sViewsWithIds.put(R.id.ic_back, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.no_internet_view, 10);
    sViewsWithIds.put(R.id.share_fab, 11);
  }

  public BlogDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and returns the 12-entry array indexed as set up in
    // the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private BlogDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 reserves local field ids 0 to 2, which onFieldChange maps to the meta bar, blog
    // content and comment box.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
        , (in.fendeza.databinding.CommentEdittextLayoutBinding) bindings[5]
        , (in.fendeza.databinding.DetailBlogContentBinding) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (in.fendeza.databinding.BlogMetaBarBinding) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (in.fendeza.common.InternetStatusTextView) bindings[10]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
        );
    // Clears the tags of the three container views, which mapBindings has already used to find
    // them.
    this.appBarLayout.setTag(null);
    // Registers each included binding as a child, so its bindings run from this binding's
    // executeBindings.
    setContainedBinding(this.commentEdittextLayout);
    setContainedBinding(this.detailBlogContent);
    setContainedBinding(this.metaBar);
    this.nestedScrollView.setTag(null);
    this.rootCoordinator.setTag(null);
    setRootTag(root);
    // Sets the initial dirty state and requests a rebind, so executeBindings runs once before
    // first use.
    invalidateAll();
  }

  /**
   * Replaces any partial bits with 0x8 for full invalidation, then invalidates each nested binding
   * before scheduling one rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    metaBar.invalidateAll();
    detailBlogContent.invalidateAll();
    commentEdittextLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own flags under the lock first, then each nested binding in turn,
    // returning true at the first that has work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (metaBar.hasPendingBindings()) {
        return true;
    }
    if (detailBlogContent.hasPendingBindings()) {
        return true;
    }
    if (commentEdittextLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    metaBar.setLifecycleOwner(lifecycleOwner);
    detailBlogContent.setLifecycleOwner(lifecycleOwner);
    commentEdittextLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId 0, 1 or 2 selects the nested binding; any other id returns false, so no rebind is
   * requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMetaBar((in.fendeza.databinding.BlogMetaBarBinding) object, fieldId);
      case 1 :
        return onChangeDetailBlogContent((in.fendeza.databinding.DetailBlogContentBinding) object, fieldId);
      case 2 :
        return onChangeCommentEdittextLayout((in.fendeza.databinding.CommentEdittextLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts, setting bit 0x1. For example, if all three nested bindings report a
   * change, the flags become 0x1 | 0x2 | 0x4 = 0x7.
   */
  private boolean onChangeMetaBar(in.fendeza.databinding.BlogMetaBarBinding MetaBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as the meta bar, but it sets bit 0x2 for the blog content.
   */
  private boolean onChangeDetailBlogContent(in.fendeza.databinding.DetailBlogContentBinding DetailBlogContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule again, setting bit 0x4 for the comment box.
   */
  private boolean onChangeCommentEdittextLayout(in.fendeza.databinding.CommentEdittextLayoutBinding CommentEdittextLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared before the nested calls run, so a change reported during them sets a fresh
    // bit and counts as pending again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(metaBar);
    executeBindingsOn(detailBlogContent);
    executeBindingsOn(commentEdittextLayout);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables; returning true for any id reports the call as handled
    // without storing anything.
    return true;
  }
}
