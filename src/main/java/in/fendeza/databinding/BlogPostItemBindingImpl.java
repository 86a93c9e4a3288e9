/*
 * Concrete binding for blog_post_item with no variables and no included layouts, so sIncludes is
 * null. Dirty tracking here only records that a first binding pass is pending. The static block
 * assigns id'd views to indices 1 to 7, and index 0 is the FrameLayout root, kept privately as
 * mboundView0. executeBindings only clears the flag, because there is nothing to bind.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class BlogPostItemBindingImpl extends BlogPostItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_post, 1);
    sViewsWithIds.put(R.id.container_post_content, 2);
    sViewsWithIds.put(R.id.tv_blog_post_title, 3);
    sViewsWithIds.put(R.id.tv_blog_content_short, 4);
    sViewsWithIds.put(R.id.tv_post_publish_date, 5);
    sViewsWithIds.put(R.id.tv_post_author, 6);
    sViewsWithIds.put(R.id.btn_read_post, 7);
  }

  public BlogPostItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: index 0 for the root and 1 to 7 for the views listed in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BlogPostItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observed fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // The root is tagged in the layout rather than found by id; its tag is cleared once
    // mapBindings has located it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because the layout has no variables; any nonzero value makes
        // hasPendingBindings return true until executeBindings runs.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting to 0 is the whole pass; no view properties are set here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and stores nothing, because the layout declares no variables.
    return true;
  }
}
