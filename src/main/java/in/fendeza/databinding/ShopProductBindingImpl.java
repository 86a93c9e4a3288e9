/*
 * Concrete binding for the shop_product layout with a CardView root. It locates nine views by id,
 * passes them to the superclass, and runs a rebind cycle that writes nothing because the layout
 * has no bound expressions. Dirty flags start all set, drop to one bit on invalidateAll and clear
 * in executeBindings.
 */
package in.fendeza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class ShopProductBindingImpl extends ShopProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view ids take slots 1 to 9 and slot 0 is the root, which is why the array size below is
     * 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.tv_product_title, 2);
        sViewsWithIds.put(R.id.price_container, 3);
        sViewsWithIds.put(R.id.tv_product_price_old, 4);
        sViewsWithIds.put(R.id.tv_product_price, 5);
        sViewsWithIds.put(R.id.btn_amazon, 6);
        sViewsWithIds.put(R.id.btn_buy, 7);
        sViewsWithIds.put(R.id.promo_text, 8);
        sViewsWithIds.put(R.id.tv_product_description, 9);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public ShopProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ShopProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: btn_amazon in slot 6 goes first
        // and tv_product_title in slot 2 goes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's mapping tag, then setRootTag attaches this binding to the root so that
        // bind on that view returns it. invalidateAll comes last and queues the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any variable id is reported as set, although nothing is stored.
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
