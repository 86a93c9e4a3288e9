/*
 * Concrete binding for dialog_calibration_temp that looks up every id-bearing view in one pass,
 * stores them in the inherited fields, and then runs binding passes that write nothing to the
 * views. Its only state is mDirtyFlags, guarded by synchronized(this) in each method that touches
 * it. The constructor sets it through invalidateAll, requestRebind schedules executeBindings,
 * executeBindings clears it, and hasPendingBindings reports whether it is still nonzero.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class DialogCalibrationTempBindingImpl extends DialogCalibrationTempBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No sub-layouts are included, so mapBindings receives null for them.
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
    // root, so numbering starts at 1 and ends at 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.tvNotSupported, 3);
    sViewsWithIds.put(R.id.tempGroup, 4);
    sViewsWithIds.put(R.id.lblTempOffset, 5);
    sViewsWithIds.put(R.id.lblIncDecTempOffset, 6);
    sViewsWithIds.put(R.id.incDecRadioGroup, 7);
    sViewsWithIds.put(R.id.rbInc, 8);
    sViewsWithIds.put(R.id.rbDec, 9);
    sViewsWithIds.put(R.id.lblOffsetValues, 10);
    sViewsWithIds.put(R.id.llOffsetValue, 11);
    sViewsWithIds.put(R.id.edtOffsetValue, 12);
    sViewsWithIds.put(R.id.edtOffsetDecimalValue, 13);
    sViewsWithIds.put(R.id.lblUpdatedOffset, 14);
    sViewsWithIds.put(R.id.tvUpdatedOffset, 15);
    sViewsWithIds.put(R.id.btnSubmit, 16);
    sViewsWithIds.put(R.id.lblNote, 17);
    sViewsWithIds.put(R.id.oldOffsetSign, 18);
    sViewsWithIds.put(R.id.oldOffsetValue, 19);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  /**
   * mapBindings is called inside the this(...) argument list because a constructor must call this
   * or super first, which leaves no room to find the views in an earlier statement.
   */
  public DialogCalibrationTempBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the array size: the root at slot 0 plus the 19 ids mapped to slots 1 through 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private DialogCalibrationTempBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes a slot by id, in superclass parameter order rather than slot order: slot 16
    // (btnSubmit) goes first and slot 1 (title) goes fifteenth. A view of another class under one
    // of these ids fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (in.fendeza.ui.common.CustomizableButton) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RadioGroup) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        );
    // Slot 0 is the root ScrollView, which has no public field. Its tag is cleared, then
    // setRootTag records this binding on root so the binding can later be found from the view.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; setting exactly 1 also replaces the all-ones start value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, so this is true from construction until the first
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No values are applied to views, so a pass only clears the flags, under the same lock
        // that invalidateAll uses.
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so no change
    // notification triggers a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
