/*
 * Shows the shop's product list, filled first from a cached copy in preferences and then refreshed
 * by the listProducts API call. Each successful response replaces the adapter's data and rewrites
 * the cache. A failed call sets callFailed, so the next connectivity change retries.
 * Pull-to-refresh and the retry icon both clear the error views and start a new call. The failure
 * container and no-internet view are switched by small helpers that skip their work once the
 * fragment is detached.
 */
package in.fendeza.ui.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.Product;
import in.fendeza.api.model.ProductResponse;
import in.fendeza.app.PreferencesManager;
import in.fendeza.utils.FontUtils;
import in.fendeza.utils.InternetConnectivity;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFragment extends Fragment {
    private static final String PREF_SHOP_PRODUCTS_KEY = "pref_shop_products_key";
    /**
     * Captures List<Product> as a generic type, so Gson can rebuild the cached list with the right
     * element type.
     */
    private final Type productListType = new TypeToken<List<Product>>() {
    }.getType();
    /**
     * Kept on the fragment rather than on the view. If the view is recreated while the fragment
     * lives, the list is reused without a new call.
     */
    private List<Product> products;
    private ProductsAdapter productsAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private View failContainerView;
    private boolean callFailed;
    /**
     * Starts true, so a failure before the first connectivity update shows the failure container
     * rather than the no-internet view.
     */
    private boolean internetStatus = true;
    private View internetErrorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        // The loader shows at once and is hidden when cached or fresh data arrives, or when the
        // call fails.
        showLoader();
        failContainerView = view.findViewById(R.id.fail_container);
        internetErrorView = view.findViewById(R.id.no_internet_view);

        mRecyclerView = view.findViewById(R.id.rv_products);
        // The adapter must exist before initializeProductsData runs, because that method swaps the
        // cached list into it.
        productsAdapter = new ProductsAdapter(products, getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(productsAdapter);
        // Existing products skip loading entirely. Otherwise the cache is shown first, and the
        // network call still runs to refresh it.
        if (products != null && !products.isEmpty()) {
            hideLoader();
        } else {
            initializeProductsData();
            makeListProductsCall();
        }

        setRetryClickListener(view);

        // Refresh data on swipe and style the refresh view.
        swipeRefresh.setColorSchemeResources(R.color.color_fendeza_green, R.color.color_fendeza_green_dark);
        swipeRefresh.setOnRefreshListener(() -> {
            hideFailContainer();
            makeListProductsCall();
        });
        InternetConnectivity.INSTANCE.observe(getViewLifecycleOwner(), isConnected -> {
            // A null connectivity value counts as connected. Any change, including regaining the
            // network, retries the list call if the last one failed.
            internetStatus = isConnected == null || isConnected;
            showNoInternetView(!internetStatus);
            if (callFailed) {
                makeListProductsCall();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items from other screens before reusing the leaderboard menu, then hides both of
        // its actions.
        menu.clear();
        inflater.inflate(R.menu.menu_leaderboard, menu);
        menu.findItem(R.id.action_leaderboard_search).setVisible(false);
        menu.findItem(R.id.action_map_leaderboard_share).setVisible(false);
    }

    private void initializeProductsData() {
        // With no cached string, products stays null and the loader keeps running until the call
        // finishes.
        String productsString = PreferencesManager.getString(PREF_SHOP_PRODUCTS_KEY, null);
        if (productsString != null) {
            this.products = new Gson().fromJson(productsString, productListType);
            productsAdapter.swapData(this.products);
            hideLoader();
        }
    }

    private void setRetryClickListener(View view) {
        TextView retryIcon = view.findViewById(R.id.tv_retry_icon);
        retryIcon.setOnClickListener(v -> {
            hideFailContainer();
            makeListProductsCall();
        });
        retryIcon.setTypeface(FontUtils.getIconFontTypeFace());
    }

    private void makeListProductsCall() {
        showLoader();
        // A null body, which Retrofit returns for non-2xx responses, is handled the same way as
        // onFailure.
        FendezaAuthApi.getInstance().getService().listProducts().enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                final ProductResponse productResponse = response.body();
                if (productResponse == null) {
                    showFailContainer();
                    hideLoader();
                    callFailed = true;
                    return;
                }
                hideFailContainer();
                callFailed = false;
                // The response list becomes the shown list and is stored under the same key that
                // initializeProductsData reads on the next start.
                products = productResponse.getProducts();
                if (mRecyclerView.getAdapter() == null) {
                    mRecyclerView.setAdapter(productsAdapter);
                }
                productsAdapter.swapData(products);
                // Cache the products data
                PreferencesManager.putObject(PREF_SHOP_PRODUCTS_KEY, products);
                hideLoader();
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                hideLoader();
                showFailContainer();
                callFailed = true;
            }
        });
    }

    private void hideFailContainer() {
        // Network callbacks can arrive after the fragment is detached, so view changes are skipped
        // when it is no longer added.
        if (!isAdded()) {
            return;
        }
        showNoInternetView(false);
        failContainerView.setVisibility(View.GONE);
    }

    /**
     * An offline failure shows only the no-internet view. Online, the failure container replaces
     * the list only when nothing is loaded; with cached products the list stays and the errors are
     * hidden.
     */
    private void showFailContainer() {
        if (!isAdded()) {
            return;
        }
        if (!internetStatus) {
            showNoInternetView(true);
            return;
        }
        if (products == null || products.isEmpty()) {
            swipeRefresh.setVisibility(View.GONE);
            failContainerView.setVisibility(View.VISIBLE);
        } else {
            hideFailContainer();
            showNoInternetView(false);
        }
    }

    /**
     * Also forces the list visible, so showing or clearing the no-internet view undoes the list
     * hidden by showFailContainer.
     */
    private void showNoInternetView(boolean show) {
        if (!isAdded()) {
            return;
        }
        internetErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        swipeRefresh.setRefreshing(false);
    }

    private void showLoader() {
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setVisibility(View.VISIBLE);
    }
}
