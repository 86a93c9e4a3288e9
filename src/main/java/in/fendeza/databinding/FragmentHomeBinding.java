/*
 * Holds typed references to the views and included-layout bindings of the home screen layout, so
 * callers reach each view through a field instead of looking it up by id. A concrete subclass
 * hands every reference to the protected constructor once, and because the fields are final they
 * keep pointing at the same views for the life of the binding. The static inflate methods build
 * the view tree from R.layout.fragment_home and return its binding, while bind wraps a tree that
 * already exists. Each non-deprecated overload passes DataBindingUtil's default component to a
 * deprecated overload, which does the work.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import in.fendeza.R;
import in.fendeza.ui.home.VerticalScrollView;

/**
 * Declares no bindable variables, so it carries only view references plus the behaviour inherited
 * from ViewDataBinding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; reach the included layout's own views
   * through this object.
   */
  @NonNull
  public final AddStationContentBinding addStationCard;

  @NonNull
  public final TextView btnViewAllArticles;

  /**
   * Included-layout binding, like addStationCard, so its inner views hang off this object.
   */
  @NonNull
  public final BuyMonitorBinding buyMonitorContainer;

  @NonNull
  public final ConstraintLayout clArticlesForYou;

  @NonNull
  public final ConstraintLayout clArticlesForYouError;

  @NonNull
  public final ConstraintLayout clRecommendedProducts;

  @NonNull
  public final ConstraintLayout clRecommendedProductsError;

  @NonNull
  public final CardView cvArticlesForYouProgressRetry;

  @NonNull
  public final CardView cvRecommendedProductsProgressRetry;

  /**
   * A ConstraintLayout Group applies visibility to every view it references at once, so toggling
   * this shows or hides the retry views together.
   */
  @NonNull
  public final Group grpArticlesForYouRetry;

  @NonNull
  public final Group grpRecommendedProductsRetry;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final VerticalScrollView homeScrollView;

  /**
   * FragmentHomeBindingImpl maps this from slot 0 of its bindings array, which makes it the root
   * view of the layout.
   */
  @NonNull
  public final SwipeRefreshLayout homeSwipeRefresh;

  @NonNull
  public final LinearLayout linMontiorSection;

  @NonNull
  public final LinearLayout linStationSection;

  /**
   * One of six included-layout bindings; FragmentHomeBindingImpl forwards invalidation, lifecycle
   * owner and rebinding to each of them.
   */
  @NonNull
  public final MonitorHeadingBinding monitorHeading;

  @NonNull
  public final ViewPager2 monitorPager;

  @NonNull
  public final NearbyAqiQualityCardNewBinding nearbyAirQualityCard;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final RecommendedProductHeadingBinding productHeading;

  @NonNull
  public final ViewPager2 productPager;

  @NonNull
  public final ProgressBar progressBarArticlesForYou;

  @NonNull
  public final ProgressBar progressBarRecommendedProducts;

  @NonNull
  public final RecyclerView rvHomeBlogs;

  @NonNull
  public final ViewPager2 savedStationPager;

  @NonNull
  public final StationHeadingBinding stationHeading;

  @NonNull
  public final TextView tvArticlesForYouErrorLbl;

  @NonNull
  public final TextView tvArticlesForYouTitle;

  @NonNull
  public final TextView tvRecommendedProductsErrorLbl;

  @NonNull
  public final TextView tvRetryArticlesForYou;

  @NonNull
  public final TextView tvRetryRecommendedProducts;

  /**
   * Arguments are assigned to fields in declaration order, so a subclass must pass views in
   * exactly this sequence. _localFieldCount sizes ViewDataBinding's table of observed local
   * fields; FragmentHomeBindingImpl passes 6, one per included binding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddStationContentBinding addStationCard, TextView btnViewAllArticles,
      BuyMonitorBinding buyMonitorContainer, ConstraintLayout clArticlesForYou,
      ConstraintLayout clArticlesForYouError, ConstraintLayout clRecommendedProducts,
      ConstraintLayout clRecommendedProductsError, CardView cvArticlesForYouProgressRetry,
      CardView cvRecommendedProductsProgressRetry, Group grpArticlesForYouRetry,
      Group grpRecommendedProductsRetry, LinearLayout homeContainer,
      VerticalScrollView homeScrollView, SwipeRefreshLayout homeSwipeRefresh,
      LinearLayout linMontiorSection, LinearLayout linStationSection,
      MonitorHeadingBinding monitorHeading, ViewPager2 monitorPager,
      NearbyAqiQualityCardNewBinding nearbyAirQualityCard, TextView noInternetView,
      RecommendedProductHeadingBinding productHeading, ViewPager2 productPager,
      ProgressBar progressBarArticlesForYou, ProgressBar progressBarRecommendedProducts,
      RecyclerView rvHomeBlogs, ViewPager2 savedStationPager, StationHeadingBinding stationHeading,
      TextView tvArticlesForYouErrorLbl, TextView tvArticlesForYouTitle,
      TextView tvRecommendedProductsErrorLbl, TextView tvRetryArticlesForYou,
      TextView tvRetryRecommendedProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStationCard = addStationCard;
    this.btnViewAllArticles = btnViewAllArticles;
    this.buyMonitorContainer = buyMonitorContainer;
    this.clArticlesForYou = clArticlesForYou;
    this.clArticlesForYouError = clArticlesForYouError;
    this.clRecommendedProducts = clRecommendedProducts;
    this.clRecommendedProductsError = clRecommendedProductsError;
    this.cvArticlesForYouProgressRetry = cvArticlesForYouProgressRetry;
    this.cvRecommendedProductsProgressRetry = cvRecommendedProductsProgressRetry;
    this.grpArticlesForYouRetry = grpArticlesForYouRetry;
    this.grpRecommendedProductsRetry = grpRecommendedProductsRetry;
    this.homeContainer = homeContainer;
    this.homeScrollView = homeScrollView;
    this.homeSwipeRefresh = homeSwipeRefresh;
    this.linMontiorSection = linMontiorSection;
    this.linStationSection = linStationSection;
    this.monitorHeading = monitorHeading;
    this.monitorPager = monitorPager;
    this.nearbyAirQualityCard = nearbyAirQualityCard;
    this.noInternetView = noInternetView;
    this.productHeading = productHeading;
    this.productPager = productPager;
    this.progressBarArticlesForYou = progressBarArticlesForYou;
    this.progressBarRecommendedProducts = progressBarRecommendedProducts;
    this.rvHomeBlogs = rvHomeBlogs;
    this.savedStationPager = savedStationPager;
    this.stationHeading = stationHeading;
    this.tvArticlesForYouErrorLbl = tvArticlesForYouErrorLbl;
    this.tvArticlesForYouTitle = tvArticlesForYouTitle;
    this.tvRecommendedProductsErrorLbl = tvRecommendedProductsErrorLbl;
    this.tvRetryArticlesForYou = tvRetryArticlesForYou;
    this.tvRetryRecommendedProducts = tvRetryRecommendedProducts;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater semantics apply: with attachToRoot true the new tree is added to root, with
    // false root only supplies layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home through DataBindingUtil with the given
    // component and returns the binding it creates for that layout.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with attachToRoot false gives a detached tree; the caller has to add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view that has already been inflated, such as one a fragment built without data
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home layout, because the layout id decides which
    // binding class is produced, and that is what makes the cast hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
