/*
 * Builds the concrete binding for activity_monitor_manager2: static tables map each view id and
 * each included layout to a fixed slot of a 44-entry array, mapBindings fills that array from the
 * inflated root, and the private constructor casts the slots into the parent's fields. Pending
 * work is tracked in the mDirtyFlags bit mask, always read and written under synchronized(this).
 * invalidateAll and the onChange handlers set bits, hasPendingBindings checks them and the three
 * child bindings, and executeBindings clears them and flushes the children. The InternetStatus
 * variable is stored but never touches the mask or any view.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.fendeza.R;

public class ActivityMonitorManager2BindingImpl extends ActivityMonitorManager2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 44 to match the slot count passed to mapBindings; indices 0 to 2 are tagged views, 3
    // to 5 the included layouts, and 6 to 43 views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(44);
    // Layouts included inside the view at index 1 go to slots 3 and 4, so bindings[3] becomes the
    // monitorHeading binding and bindings[4] buyMonitorContainer.
    sIncludes.setIncludes(1, 
            new String[] {"monitor_heading", "buy_monitor"},
            new int[] {3, 4},
            new int[] {R.layout.monitor_heading,
                R.layout.buy_monitor});
    // The single layout included inside the view at index 2 lands in slot 5, which becomes
    // productHeading.
    sIncludes.setIncludes(2, 
            new String[] {"recommended_product_heading"},
            new int[] {5},
            new int[] {R.layout.recommended_product_heading});
    // Maps each view id to its slot; for example R.id.app_bar is put at 10, so bindings[10] is
    // later cast to AppBarLayout and stored as appBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_buildings, 6);
    sViewsWithIds.put(R.id.bg_search, 7);
    sViewsWithIds.put(R.id.search_view, 8);
    sViewsWithIds.put(R.id.rv_search_monitor, 9);
    sViewsWithIds.put(R.id.app_bar, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.ibtn_close_bottom_sheet, 12);
    sViewsWithIds.put(R.id.tv_location_name_toolbar, 13);
    sViewsWithIds.put(R.id.tv_no_of_building_monitors_toolbar, 14);
    sViewsWithIds.put(R.id.lin_bottom_sheet, 15);
    sViewsWithIds.put(R.id.tv_location_name, 16);
    sViewsWithIds.put(R.id.iv_info, 17);
    sViewsWithIds.put(R.id.tv_no_of_building_monitors, 18);
    sViewsWithIds.put(R.id.cl_tab_layout, 19);
    sViewsWithIds.put(R.id.tabs_floor, 20);
    sViewsWithIds.put(R.id.renderLoading, 21);
    sViewsWithIds.put(R.id.nestedScroll, 22);
    sViewsWithIds.put(R.id.limit_layout, 23);
    sViewsWithIds.put(R.id.pager_limit, 24);
    sViewsWithIds.put(R.id.lin_limits_desc, 25);
    sViewsWithIds.put(R.id.line_limit, 26);
    sViewsWithIds.put(R.id.cl_floor_and_no_of_monitors, 27);
    sViewsWithIds.put(R.id.tv_floor, 28);
    sViewsWithIds.put(R.id.tv_no_of_floor_monitors, 29);
    sViewsWithIds.put(R.id.rv_floor_monitors, 30);
    sViewsWithIds.put(R.id.monitor_progress, 31);
    sViewsWithIds.put(R.id.monitor_progress_bar, 32);
    sViewsWithIds.put(R.id.product_pager_on_home, 33);
    sViewsWithIds.put(R.id.cv_recommended_products_progress_retry, 34);
    sViewsWithIds.put(R.id.cl_recommended_products_error, 35);
    sViewsWithIds.put(R.id.tv_recommended_products_error_lbl, 36);
    sViewsWithIds.put(R.id.tv_retry_recommended_products, 37);
    sViewsWithIds.put(R.id.progress_bar_recommended_products, 38);
    sViewsWithIds.put(R.id.grp_recommended_products_retry, 39);
    sViewsWithIds.put(R.id.cl_progress, 40);
    sViewsWithIds.put(R.id.progress_overlay, 41);
    sViewsWithIds.put(R.id.progress_bar, 42);
    sViewsWithIds.put(R.id.refreshDataProgressBar, 43);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMonitorManager2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns the filled 44-slot array, which the private
    // constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private ActivityMonitorManager2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the count of observed local fields, matching the three cases 0, 1 and 2 handled by
    // onFieldChange; the casts below follow the parent constructor's parameter order, not slot
    // order.
    super(bindingComponent, root, 3
      , (com.google.android.material.appbar.AppBarLayout) bindings[10]
      , (android.view.View) bindings[7]
      , (in.fendeza.databinding.BuyMonitorBinding) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
      , (androidx.cardview.widget.CardView) bindings[34]
      , (androidx.constraintlayout.widget.Group) bindings[39]
      , (android.widget.ImageButton) bindings[12]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.LinearLayout) bindings[23]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[25]
      , (android.view.View) bindings[26]
      , (in.fendeza.databinding.MonitorHeadingBinding) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
      , (android.widget.ProgressBar) bindings[32]
      , (androidx.core.widget.NestedScrollView) bindings[22]
      , (in.fendeza.ui.common.DynamicHeightViewPager) bindings[24]
      , (in.fendeza.databinding.RecommendedProductHeadingBinding) bindings[5]
      , (androidx.viewpager2.widget.ViewPager2) bindings[33]
      , (android.widget.ProgressBar) bindings[42]
      , (android.widget.ProgressBar) bindings[38]
      , (android.view.View) bindings[41]
      , (android.widget.ProgressBar) bindings[43]
      , (android.widget.ProgressBar) bindings[21]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[30]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.appcompat.widget.SearchView) bindings[8]
      , (com.google.android.material.tabs.TabLayout) bindings[20]
      , (androidx.appcompat.widget.Toolbar) bindings[11]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[37]
      );
    // Registers each included binding as a child of this one; the same is done for monitorHeading
    // and productHeading below.
    setContainedBinding(this.buyMonitorContainer);
    // Slots 0 to 2 were located by their binding tags; once mapped, the tags are cleared.
    this.clRecommendedProducts.setTag(null);
    this.linBottomSheetNoMonitor.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.monitorHeading);
    setContainedBinding(this.productHeading);
    // Stores this binding on the root view so a later bind call on the same view can find it.
    setRootTag(root);
    // Field initialisers run after super returns, so mDirtyFlags is all ones at this point;
    // invalidateAll replaces it with 0x10 and invalidates the children, so the first rebind pass
    // also runs their bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any bits 0x1, 0x2 or 0x4 set by onChange handlers are
        // dropped and only 0x10 remains.
        mDirtyFlags = 0x10L;
    }
    // Children are invalidated before requestRebind so the scheduled pass finds their work already
    // pending.
    monitorHeading.invalidateAll();
    buyMonitorContainer.invalidateAll();
    productHeading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked under the lock first; the child checks run outside it because each
    // child guards its own state.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (monitorHeading.hasPendingBindings()) {
        return true;
    }
    if (buyMonitorContainer.hasPendingBindings()) {
        return true;
    }
    if (productHeading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is the generated id of the InternetStatus variable
    if (21 == variableId) {
      // The cast and unboxing mean a null value throws NullPointerException and a non-Boolean
      // throws ClassCastException.
      setInternetStatus((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInternetStatus(boolean InternetStatus) {
    // Only stores the value: no dirty bit is set and no rebind is requested, so no view changes
    // when it is called.
    this.mInternetStatus = InternetStatus;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to each included binding too, so all four bindings share one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    monitorHeading.setLifecycleOwner(lifecycleOwner);
    buyMonitorContainer.setLifecycleOwner(lifecycleOwner);
    productHeading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0, 1 and 2 route to buyMonitorContainer, productHeading and monitorHeading; any
    // other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBuyMonitorContainer((in.fendeza.databinding.BuyMonitorBinding) object, fieldId);
      case 1 :
        return onChangeProductHeading((in.fendeza.databinding.RecommendedProductHeadingBinding) object, fieldId);
      case 2 :
        return onChangeMonitorHeading((in.fendeza.databinding.MonitorHeadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBuyMonitorContainer(in.fendeza.databinding.BuyMonitorBinding BuyMonitorContainer, int fieldId) {
    // Only fieldId 0 marks this binding dirty, by setting bit 0x1; any other fieldId returns false
    // so nothing is scheduled.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProductHeading(in.fendeza.databinding.RecommendedProductHeadingBinding ProductHeading, int fieldId) {
    // Same pattern with bit 0x2 for the productHeading child.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMonitorHeading(in.fendeza.databinding.MonitorHeadingBinding MonitorHeading, int fieldId) {
    // Same pattern with bit 0x4 for the monitorHeading child.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the children run, so a change arriving during their bindings
      // sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }

    // Runs any pending bindings of the children in a fixed order: monitorHeading, then
    // buyMonitorContainer, then productHeading.
    executeBindingsOn(monitorHeading);
    executeBindingsOn(buyMonitorContainer);
    executeBindingsOn(productHeading);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
