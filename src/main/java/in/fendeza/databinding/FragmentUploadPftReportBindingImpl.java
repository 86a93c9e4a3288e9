/*
 * Concrete binding for the PFT report layout, which has no variables and no binding expressions.
 * mapBindings fills a 16-slot array from the view IDs in sViewsWithIds, and the private
 * constructor casts the slots into the base class fields. The dirty flags only record that a first
 * pass is pending. executeBindings just clears them, so hasPendingBindings turns false without any
 * view being changed.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentUploadPftReportBindingImpl extends FragmentUploadPftReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pft_report_lbl, 1);
    sViewsWithIds.put(R.id.rv_patients, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.lin_patient_detail, 4);
    sViewsWithIds.put(R.id.lin_age, 5);
    sViewsWithIds.put(R.id.tv_age, 6);
    sViewsWithIds.put(R.id.lin_weight, 7);
    sViewsWithIds.put(R.id.tv_weight, 8);
    sViewsWithIds.put(R.id.lin_height, 9);
    sViewsWithIds.put(R.id.tv_height, 10);
    sViewsWithIds.put(R.id.iv_edit, 11);
    sViewsWithIds.put(R.id.line_2, 12);
    sViewsWithIds.put(R.id.iv_ic_pft, 13);
    sViewsWithIds.put(R.id.tv_upload_pft_lbl, 14);
    sViewsWithIds.put(R.id.upload_button, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentUploadPftReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the array size, covering slots 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentUploadPftReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since nothing is observed. Argument order follows the base constructor,
    // not slot order; for example ivEdit is slot 11.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (in.fendeza.ui.common.CustomizableButton) bindings[15]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag bit 0x1 marks the first pass as pending.
        mDirtyFlags = 0x1L;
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

  /**
   * Returns true for any ID and value without storing anything; there is no field to store it in.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The only work is resetting the flags, which ends the pending state set by invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
