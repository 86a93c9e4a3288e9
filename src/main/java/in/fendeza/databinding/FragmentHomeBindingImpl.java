/*
 * Concrete home-screen binding with no variables of its own: it maps the layout's views into the
 * base class fields and keeps six included-layout bindings in step. Static tables record which
 * slots hold includes and which view ids belong to which slot. mapBindings walks the view tree
 * into a 32-slot array, and the private constructor casts those slots into fields. A long bit
 * mask, mDirtyFlags, tracks pending work and is only touched inside synchronized(this). Bits 0 to
 * 5 mark a changed included binding and bit 6 marks a full refresh; invalidateAll and
 * onFieldChange set bits, executeBindings clears them, and every rebind, lifecycle and
 * pending-work call is passed on to all six children.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.BR;
import in.fendeza.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * For each parent slot, lists the include tag names, the slots the included bindings take and
     * their layout ids.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 slots in total: 0 to 4 hold the root and the tagged containers, 5 to 10 the included
        // bindings, and 11 to 31 the views found by id.
        sIncludes = new IncludedLayouts(32);
        // The include inside slot 1 (homeContainer) is bound in slot 5, which the constructor
        // casts to nearbyAirQualityCard.
        sIncludes.setIncludes(1, 
            new String[] {"nearby_aqi_quality_card_new"},
            new int[] {5},
            new int[] {R.layout.nearby_aqi_quality_card_new});
        // Slot 2 (linMontiorSection) contains two includes: monitor_heading in slot 6 and
        // buy_monitor in slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"monitor_heading", "buy_monitor"},
            new int[] {6, 7},
            new int[] {R.layout.monitor_heading,
                R.layout.buy_monitor});
        sIncludes.setIncludes(3, 
            new String[] {"station_heading", "add_station_content"},
            new int[] {8, 9},
            new int[] {R.layout.station_heading,
                R.layout.add_station_content});
        sIncludes.setIncludes(4, 
            new String[] {"recommended_product_heading"},
            new int[] {10},
            new int[] {R.layout.recommended_product_heading});
        // Maps each Android view id to its slot; for example home_scroll_view lands in slot 11,
        // which the constructor casts to VerticalScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_scroll_view, 11);
        sViewsWithIds.put(R.id.no_internet_view, 12);
        sViewsWithIds.put(R.id.monitor_pager, 13);
        sViewsWithIds.put(R.id.saved_station_pager, 14);
        sViewsWithIds.put(R.id.cl_articles_for_you, 15);
        sViewsWithIds.put(R.id.tv_articles_for_you_title, 16);
        sViewsWithIds.put(R.id.btn_view_all_articles, 17);
        sViewsWithIds.put(R.id.rv_home_blogs, 18);
        sViewsWithIds.put(R.id.cv_articles_for_you_progress_retry, 19);
        sViewsWithIds.put(R.id.cl_articles_for_you_error, 20);
        sViewsWithIds.put(R.id.tv_articles_for_you_error_lbl, 21);
        sViewsWithIds.put(R.id.tv_retry_articles_for_you, 22);
        sViewsWithIds.put(R.id.progress_bar_articles_for_you, 23);
        sViewsWithIds.put(R.id.grp_articles_for_you_retry, 24);
        sViewsWithIds.put(R.id.product_pager, 25);
        sViewsWithIds.put(R.id.cv_recommended_products_progress_retry, 26);
        sViewsWithIds.put(R.id.cl_recommended_products_error, 27);
        sViewsWithIds.put(R.id.tv_recommended_products_error_lbl, 28);
        sViewsWithIds.put(R.id.tv_retry_recommended_products, 29);
        sViewsWithIds.put(R.id.progress_bar_recommended_products, 30);
        sViewsWithIds.put(R.id.grp_recommended_products_retry, 31);
    }

    public FragmentHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the root using both tables, and slot 0 ends up holding
        // the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here must equal the number of cases in onFieldChange. Each cast slot has to agree
        // with the tables above; for example add_station_content was given slot 9, so bindings[9]
        // becomes addStationCard.
        super(bindingComponent, root, 6
            , (in.fendeza.databinding.AddStationContentBinding) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (in.fendeza.databinding.BuyMonitorBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (in.fendeza.ui.home.VerticalScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (in.fendeza.databinding.MonitorHeadingBinding) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (in.fendeza.databinding.NearbyAqiQualityCardNewBinding) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (in.fendeza.databinding.RecommendedProductHeadingBinding) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (in.fendeza.databinding.StationHeadingBinding) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            );
        // Registers each included binding as contained by this one, which ViewDataBinding expects
        // for children that are later run through executeBindingsOn.
        setContainedBinding(this.addStationCard);
        setContainedBinding(this.buyMonitorContainer);
        // These containers were located through layout marker tags during mapBindings; clearing
        // the tags leaves them free for app code.
        this.clRecommendedProducts.setTag(null);
        this.homeContainer.setTag(null);
        this.homeSwipeRefresh.setTag(null);
        this.linMontiorSection.setTag(null);
        this.linStationSection.setTag(null);
        setContainedBinding(this.monitorHeading);
        setContainedBinding(this.nearbyAirQualityCard);
        setContainedBinding(this.productHeading);
        setContainedBinding(this.stationHeading);
        // Stores this binding on the root view, so looking up the binding from that view returns
        // this object.
        setRootTag(root);
        // Marks everything dirty at the end of construction so the first pass binds the layout and
        // all its children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, the full-refresh flag; plain assignment drops any child bits
                // because every child is invalidated on the following lines anyway.
                mDirtyFlags = 0x40L;
        }
        nearbyAirQualityCard.invalidateAll();
        monitorHeading.invalidateAll();
        buyMonitorContainer.invalidateAll();
        stationHeading.invalidateAll();
        addStationCard.invalidateAll();
        productHeading.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn, and returns on the first one that
        // has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nearbyAirQualityCard.hasPendingBindings()) {
            return true;
        }
        if (monitorHeading.hasPendingBindings()) {
            return true;
        }
        if (buyMonitorContainer.hasPendingBindings()) {
            return true;
        }
        if (stationHeading.hasPendingBindings()) {
            return true;
        }
        if (addStationCard.hasPendingBindings()) {
            return true;
        }
        if (productHeading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so both the id and the value are ignored and the
        // result is true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so lifecycle-aware observers in the included layouts
        // follow the fragment just as this binding does.
        super.setLifecycleOwner(lifecycleOwner);
        nearbyAirQualityCard.setLifecycleOwner(lifecycleOwner);
        monitorHeading.setLifecycleOwner(lifecycleOwner);
        buyMonitorContainer.setLifecycleOwner(lifecycleOwner);
        stationHeading.setLifecycleOwner(lifecycleOwner);
        addStationCard.setLifecycleOwner(lifecycleOwner);
        productHeading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 match the flag mapping at the end of the class; any other id
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNearbyAirQualityCard((in.fendeza.databinding.NearbyAqiQualityCardNewBinding) object, fieldId);
            case 1 :
                return onChangeBuyMonitorContainer((in.fendeza.databinding.BuyMonitorBinding) object, fieldId);
            case 2 :
                return onChangeProductHeading((in.fendeza.databinding.RecommendedProductHeadingBinding) object, fieldId);
            case 3 :
                return onChangeMonitorHeading((in.fendeza.databinding.MonitorHeadingBinding) object, fieldId);
            case 4 :
                return onChangeStationHeading((in.fendeza.databinding.StationHeadingBinding) object, fieldId);
            case 5 :
                return onChangeAddStationCard((in.fendeza.databinding.AddStationContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNearbyAirQualityCard(in.fendeza.databinding.NearbyAqiQualityCardNewBinding NearbyAirQualityCard, int fieldId) {
        // Only BR._all, a whole-binding invalidation of the child, sets its bit and reports a
        // change; every other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuyMonitorContainer(in.fendeza.databinding.BuyMonitorBinding BuyMonitorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductHeading(in.fendeza.databinding.RecommendedProductHeadingBinding ProductHeading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonitorHeading(in.fendeza.databinding.MonitorHeadingBinding MonitorHeading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationHeading(in.fendeza.databinding.StationHeadingBinding StationHeading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddStationCard(in.fendeza.databinding.AddStationContentBinding AddStationCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so an invalidation that arrives while they
        // run sets a bit again rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Having no expressions of its own, this binding's whole pass is to flush each included
        // binding's pending work in a fixed order.
        executeBindingsOn(nearbyAirQualityCard);
        executeBindingsOn(monitorHeading);
        executeBindingsOn(buyMonitorContainer);
        executeBindingsOn(stationHeading);
        executeBindingsOn(addStationCard);
        executeBindingsOn(productHeading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nearbyAirQualityCard
        flag 1 (0x2L): buyMonitorContainer
        flag 2 (0x4L): productHeading
        flag 3 (0x8L): monitorHeading
        flag 4 (0x10L): stationHeading
        flag 5 (0x20L): addStationCard
        flag 6 (0x40L): null
    flag mapping end*/
}
