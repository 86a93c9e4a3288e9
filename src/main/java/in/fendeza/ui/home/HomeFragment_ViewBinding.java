/*
 * Connects a HomeFragment to the views of its layout, where every view is optional. The
 * constructor fills the fragment's fields with lookups that yield null for ids the layout lacks,
 * and routes eight clickable views to the fragment's onClick. A clickable view is remembered in
 * this class only when it was found. unbind nulls every view field and detaches listeners from the
 * views that were remembered, and it may be called only once per binding.
 */
package in.fendeza.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fendeza.R;

public final class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, and a null here means the binding was
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Each of these eight references stays null unless its view existed at bind time; unbind uses
   * that null to skip views it never wired.
   */
  private View view7f0907a9;

  private View view7f0907b1;

  private View view7f0900ef;

  private View view7f0900b5;

  private View view7f09005b;

  private View view7f09005d;

  private View view7f0900cb;

  private View view7f0900f0;

  /**
   * Unlike required lookups, none of these fail when an id is missing, so the same binding works
   * with layouts that include only some of the home sections; the fragment must allow for null
   * fields.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is absent and still fails if a found view
    // has the wrong type.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.home_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A plain findViewById does no type check here; the header keeps whatever view the id resolves
    // to, or null.
    target.monitorHeader = source.findViewById(R.id.monitor_heading);
    target.stationHeader = source.findViewById(R.id.station_heading);
    target.monitorViewPager = Utils.findOptionalViewAsType(source, R.id.monitor_pager, "field 'monitorViewPager'", ViewPager2.class);
    target.savedStationViewPager = Utils.findOptionalViewAsType(source, R.id.saved_station_pager, "field 'savedStationViewPager'", ViewPager2.class);
    target.addStationContainer = source.findViewById(R.id.add_station_card);
    target.buyMonitorContainer = source.findViewById(R.id.buy_monitor_container);
    target.nestedScrollView = Utils.findOptionalViewAsType(source, R.id.home_scroll_view, "field 'nestedScrollView'", VerticalScrollView.class);
    target.homeContainer = Utils.findOptionalViewAsType(source, R.id.home_container, "field 'homeContainer'", LinearLayout.class);
    target.spinnerHistoricParam = Utils.findOptionalViewAsType(source, R.id.spinner_historic_param, "field 'spinnerHistoricParam'", Spinner.class);
    target.productHeader = source.findViewById(R.id.product_heading);
    target.clRecommendedProducts = Utils.findOptionalViewAsType(source, R.id.cl_recommended_products, "field 'clRecommendedProducts'", ConstraintLayout.class);
    target.productViewPager = Utils.findOptionalViewAsType(source, R.id.product_pager, "field 'productViewPager'", ViewPager2.class);
    target.rvHomeBlogs = Utils.findOptionalViewAsType(source, R.id.rv_home_blogs, "field 'rvHomeBlogs'", RecyclerView.class);
    target.clArticlesForYou = Utils.findOptionalViewAsType(source, R.id.cl_articles_for_you, "field 'clArticlesForYou'", ConstraintLayout.class);
    target.progressArticlesForYou = Utils.findOptionalViewAsType(source, R.id.progress_bar_articles_for_you, "field 'progressArticlesForYou'", ProgressBar.class);
    target.clArticlesForYouError = Utils.findOptionalViewAsType(source, R.id.cl_articles_for_you_error, "field 'clArticlesForYouError'", ConstraintLayout.class);
    // The retry text is both a field and a click target, so the view is looked up once and reused
    // for both.
    view = source.findViewById(R.id.tv_retry_articles_for_you);
    // When the lookup returned null, the cast yields null too, and the field ends up null rather
    // than throwing.
    target.tvRetryArticlesForYouError = Utils.castView(view, R.id.tv_retry_articles_for_you, "field 'tvRetryArticlesForYouError'", TextView.class);
    // The listener is attached and the view saved only when the layout has it; the same check
    // guards each clickable view below.
    if (view != null) {
      view7f0907a9 = view;
      // Repeated fast taps are suppressed by the debouncing listener before onClick is called.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    target.grpArticlesForYouError = Utils.findOptionalViewAsType(source, R.id.grp_articles_for_you_retry, "field 'grpArticlesForYouError'", Group.class);
    target.progressRecommendedProducts = Utils.findOptionalViewAsType(source, R.id.progress_bar_recommended_products, "field 'progressRecommendedProducts'", ProgressBar.class);
    target.clRecommendedProductsError = Utils.findOptionalViewAsType(source, R.id.cl_recommended_products_error, "field 'clRecommendedProductsError'", ConstraintLayout.class);
    // Same pattern as the articles retry: one lookup feeds the field, the listener and the saved
    // reference.
    view = source.findViewById(R.id.tv_retry_recommended_products);
    target.tvRetryRecommendedProductsError = Utils.castView(view, R.id.tv_retry_recommended_products, "field 'tvRetryRecommendedProductsError'", TextView.class);
    if (view != null) {
      view7f0907b1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    target.grpRecommendedProductsError = Utils.findOptionalViewAsType(source, R.id.grp_recommended_products_retry, "field 'grpRecommendedProductsError'", Group.class);
    target.linMonitorSection = Utils.findOptionalViewAsType(source, R.id.lin_montior_section, "field 'linMonitorSection'", LinearLayout.class);
    target.linStationSection = Utils.findOptionalViewAsType(source, R.id.lin_station_section, "field 'linStationSection'", LinearLayout.class);
    // The nearby section is a plain lookup like the headers, with no type check.
    target.nearbyAirQualitySection = source.findViewById(R.id.nearby_air_quality_card);
    // Click-only views from here on have no fragment field, so only the saved reference lets
    // unbind remove their listeners.
    view = source.findViewById(R.id.btn_buy_monitor);
    if (view != null) {
      view7f0900ef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btn_buy_monitor_view_all);
    if (view != null) {
      view7f0900b5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.add_station_button);
    if (view != null) {
      view7f09005b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.add_station_card_button);
    if (view != null) {
      view7f09005d = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btn_air_quality_details);
    if (view != null) {
      view7f0900cb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btn_view_all_articles);
    if (view != null) {
      view7f0900f0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting a field that is already null does no harm, so view fields are cleared without
    // checks, unlike the listener references below.
    target.swipeRefreshLayout = null;
    target.monitorHeader = null;
    target.stationHeader = null;
    target.monitorViewPager = null;
    target.savedStationViewPager = null;
    target.addStationContainer = null;
    target.buyMonitorContainer = null;
    target.nestedScrollView = null;
    target.homeContainer = null;
    target.spinnerHistoricParam = null;
    target.productHeader = null;
    target.clRecommendedProducts = null;
    target.productViewPager = null;
    target.rvHomeBlogs = null;
    target.clArticlesForYou = null;
    target.progressArticlesForYou = null;
    target.clArticlesForYouError = null;
    target.tvRetryArticlesForYouError = null;
    target.grpArticlesForYouError = null;
    target.progressRecommendedProducts = null;
    target.clRecommendedProductsError = null;
    target.tvRetryRecommendedProductsError = null;
    target.grpRecommendedProductsError = null;
    target.linMonitorSection = null;
    target.linStationSection = null;
    target.nearbyAirQualitySection = null;

    // Example: if the layout had no btn_buy_monitor, view7f0900ef was never set, and its check
    // skips it, avoiding a NullPointerException.
    if (view7f0907a9 != null) {
      view7f0907a9.setOnClickListener(null);
      view7f0907a9 = null;
    }
    if (view7f0907b1 != null) {
      view7f0907b1.setOnClickListener(null);
      view7f0907b1 = null;
    }
    if (view7f0900ef != null) {
      view7f0900ef.setOnClickListener(null);
      view7f0900ef = null;
    }
    if (view7f0900b5 != null) {
      view7f0900b5.setOnClickListener(null);
      view7f0900b5 = null;
    }
    if (view7f09005b != null) {
      view7f09005b.setOnClickListener(null);
      view7f09005b = null;
    }
    if (view7f09005d != null) {
      view7f09005d.setOnClickListener(null);
      view7f09005d = null;
    }
    if (view7f0900cb != null) {
      view7f0900cb.setOnClickListener(null);
      view7f0900cb = null;
    }
    if (view7f0900f0 != null) {
      view7f0900f0.setOnClickListener(null);
      view7f0900f0 = null;
    }
  }
}
