/*
 * Concrete binding for shop_product_new with a ConstraintLayout root. The public constructor maps
 * the view tree into a 16-slot array, and the private one casts the slots into the superclass
 * fields. The remaining methods drive an empty rebind cycle through a dirty-flag long guarded by
 * the instance lock.
 */
package in.fendeza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class ShopProductNewBindingImpl extends ShopProductNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The fifteen ids take slots 1 to 15, and mapBindings places the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_bg, 1);
        sViewsWithIds.put(R.id.space_top_margin, 2);
        sViewsWithIds.put(R.id.iv_product, 3);
        sViewsWithIds.put(R.id.space_iv_product_middle, 4);
        sViewsWithIds.put(R.id.barrier_top, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.btn_amazon, 7);
        sViewsWithIds.put(R.id.cl_title_and_price, 8);
        sViewsWithIds.put(R.id.tv_product_title, 9);
        sViewsWithIds.put(R.id.tv_product_title_2, 10);
        sViewsWithIds.put(R.id.tv_product_price, 11);
        sViewsWithIds.put(R.id.tv_product_price_old, 12);
        sViewsWithIds.put(R.id.line_2, 13);
        sViewsWithIds.put(R.id.lin_description, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShopProductNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus 15 id slots; a new id in slot 16 would need this raised to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShopProductNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: barrier_top in slot 5 is passed
        // first and tv_product_title_2 in slot 10 last. line, line_2 and product_bg (slots 6, 13
        // and 1) go in as plain View.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (View) bindings[6]
                , (View) bindings[13]
                , (View) bindings[1]
                , (android.widget.Space) bindings[4]
                , (android.widget.Space) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the views and the root tag are in place, so the first rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds the lock on this, so invalidateAll, hasPendingBindings
        // and executeBindings see one consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
