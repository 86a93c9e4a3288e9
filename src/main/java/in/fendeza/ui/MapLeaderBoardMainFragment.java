/*
 * Hosts a map page and a ranking page in a pager driven by two tabs. Selecting a tab moves the
 * pager and records selectedPage, and each page change logs a screen view. The public methods
 * forward requests from the host screen to the MapFragment or LeaderBoardFragment. They fetch it
 * through the adapter's instantiateItem, which returns the fragment already held for that position
 * or creates one via getItem. Most forward only when their page is selected and the fragment is
 * added, and onCreateView must have run first, since it creates the pager and adapter.
 */
package in.fendeza.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.fendeza.R;
import in.fendeza.app.PreferencesManager;
import in.fendeza.ui.home.NoSwipeViewPager;
import in.fendeza.ui.leaderboard.LeaderBoardFragment;
import in.fendeza.ui.map.MapFragment;
import in.fendeza.utils.FirebaseAnalyticsLogger;

import timber.log.Timber;

public class MapLeaderBoardMainFragment extends Fragment {
    /**
     * Positions of both the tabs and the pager pages; they must match the order tabs are added and
     * the cases in getItem.
     */
    public static final int MAP_FRAGMENT_NO = 0;
    public static final int LEADERBOARD_FRAGMENT_NO = 1;
    public TabLayout tabLayout;
    private NoSwipeViewPager viewPager;
    private View mChangeCityContainer;
    private RecyclerView mSearchResult;
    private View mSearchViewLayout;
    private View mNearByCityContainer;
    private MapLeaderAdapter mapLeaderAdapter;
    /**
     * Changed only by the tab listener; some methods check viewPager.getCurrentItem instead, which
     * the same listener moves alongside it.
     */
    private int selectedPage = MAP_FRAGMENT_NO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_map_leaderboard_main, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);
        mChangeCityContainer = view.findViewById(R.id.change_city_container);
        mSearchViewLayout = view.findViewById(R.id.search_view);
        mSearchResult = view.findViewById(R.id.rv_search_results);
        mNearByCityContainer = view.findViewById(R.id.nearby_city_container);


        setUpsTabsPager();

        return view;
    }

    private void setUpsTabsPager() {

        // Add order sets the positions: Map is 0 and Ranking is 1.
        tabLayout.addTab(tabLayout.newTab().setText("Map"));
        tabLayout.addTab(tabLayout.newTab().setText("Ranking"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // With two pages a limit of 1 keeps both fragments alive, so instantiateItem for either
        // can return the live one.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPagingEnabled(false);

        // Runs after both tabs exist, so the adapter's page count is 2; called earlier it would
        // get 0 pages.
        mapLeaderAdapter = new MapLeaderAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(mapLeaderAdapter);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager index and selectedPage are updated together so later checks of either
                // agree.
                viewPager.setCurrentItem(tab.getPosition());
                selectedPage = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // log a screen view for the selected page
                switch (position) {
                    case MAP_FRAGMENT_NO:
                        FirebaseAnalyticsLogger.logScreenEvent(MapLeaderBoardMainFragment.this.getContext(),
                                "MapViewScreen");
                        break;
                    case LEADERBOARD_FRAGMENT_NO:
                        FirebaseAnalyticsLogger.logScreenEvent(MapLeaderBoardMainFragment.this.getContext(),
                                "MapRankingScreen");
                        break;
                    // Only two pages exist, so no other position is expected.
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void refreshLeaderBoardData(boolean mUserIsInIndia) {
        // viewPager is null until onCreateView runs; the refresh only happens while the ranking
        // page is current.
        if (viewPager != null && viewPager.getCurrentItem() == LEADERBOARD_FRAGMENT_NO) {
            LeaderBoardFragment fragment = (LeaderBoardFragment) mapLeaderAdapter.instantiateItem(viewPager, LEADERBOARD_FRAGMENT_NO);
            if (fragment.isAdded()) {
                // The flag passed to refreshData is the inverse: inside India gives false, outside
                // gives true.
                if (mUserIsInIndia) {
                    Timber.d("Insie India");
                    fragment.refreshData(false);
                } else {
                    Timber.d("Insie world");
                    fragment.refreshData(true);
                }
            }
        }
    }

    public void takeScreenShot() {
        // On the map page this logs analytics and then captures the screen; on the ranking page it
        // shares the ranking view.
        if (selectedPage == MAP_FRAGMENT_NO) {
            MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.logAnalytics();
                fragment.captureScreen();
            }
        } else if (selectedPage == LEADERBOARD_FRAGMENT_NO) {
            LeaderBoardFragment fragment = (LeaderBoardFragment) mapLeaderAdapter.instantiateItem(viewPager, LEADERBOARD_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.shareView();
            }
        }
    }

    public boolean onBackPressed() {
        // Returns true only when the map page is selected, its fragment is added and it consumed
        // the back press; otherwise the press is left unhandled here.
        if (selectedPage == MAP_FRAGMENT_NO) {
            MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
            if (fragment.isAdded()) {
                if (!fragment.onBackPressed()) {
                    return false;
                }

                return true;
            }
        }
        return false;
    }

    public void hideBottomStationFragment() {
        if (selectedPage == MAP_FRAGMENT_NO) {
            MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.hideStationCardView();
            }
        }
    }

    public void showChangeCityPage() {
        if (selectedPage == MAP_FRAGMENT_NO) {
            MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.showChangeCityPage();
            }
        }
    }

    public void closeSearchView() {
        if (selectedPage == LEADERBOARD_FRAGMENT_NO) {
            LeaderBoardFragment fragment = (LeaderBoardFragment) mapLeaderAdapter.instantiateItem(viewPager, LEADERBOARD_FRAGMENT_NO);
            fragment.closeSearchView();
        }
    }

    public void refreshMapData(boolean animate) {
        // Checks the pager's current item rather than selectedPage; both point to the map after a
        // map tab selection.
        if (viewPager.getCurrentItem() == MAP_FRAGMENT_NO) {
            MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.refresh(animate);
            }
        }
    }

    public String getSelectedTypeText() {

        // Ignores the selected page: the map fragment is consulted even while ranking is shown,
        // and "" is returned when it is not added.
        MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
        if (fragment.isAdded()) {
            return fragment.getSelectedTypeText();

        }
        return "";
    }

    public void refreshMapPins(String selectedType) {
        MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
        if (fragment.isAdded()) {
            // The static MapFragment.currentSelectedType, shared by all instances, is set before
            // the fragment is asked to handle the change and redraw its pins.
            MapFragment.currentSelectedType = selectedType;
            fragment.handleSelectionChanges();
            fragment.refreshPins();
        }
    }

    public void showCityStations(String name, Double lat, Double lon, String color, String aqi) {
        MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
        if (fragment.isAdded()) {
            fragment.showCityStations(name, lat, lon, color, aqi);
            // Selecting the map tab also switches the pager through the tab listener, so the map becomes
            // visible.
            tabLayout.getTabAt(MAP_FRAGMENT_NO).select();
        }
    }

    public void hideCardAndZoomCityStations(String cityname) {
        MapFragment fragment = (MapFragment) mapLeaderAdapter.instantiateItem(viewPager, MAP_FRAGMENT_NO);
        if (fragment.isAdded()) {
            fragment.hideCardAndZoomCityStations(cityname);
            tabLayout.getTabAt(MAP_FRAGMENT_NO).select();
        }
    }

    @Override
    public void onDestroyView() {
        // Hides this fragment's options menu before its view is torn down.
        onDestroyOptionsMenu();
        super.onDestroyView();

    }

    @Override
    public void onDestroyOptionsMenu() {
        setMenuVisibility(false);
        super.onDestroyOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Make sure to clear the menu
        menu.clear();
    }

    // Adapter for the viewpager using FragmentStatePagerAdapter
    public class MapLeaderAdapter extends FragmentStatePagerAdapter {
        /**
         * Page count, fixed at construction from the tab count.
         */
        final private int mNumOfTabs;

        MapLeaderAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            // Builds a new fragment for a position; the pager calls this only when it holds no
            // fragment for that position.
            switch (position) {
                case MAP_FRAGMENT_NO:
                    MapFragment mapFragment = new MapFragment();
                    // If city preference is not selected don't pass any lat,lon value
                    if (!PreferencesManager.getPreferences()
                            .getString("selected_city", "").isEmpty()) {

                        // Initial coordinates are set only when both are stored; parseDouble turns
                        // "12.5" into 12.5 and throws NumberFormatException for non-numeric text.
                        String latPref = PreferencesManager.getString("selected_city_lat", null);
                        String lonPref = PreferencesManager.getString("selected_city_lon", null);

                        if (latPref != null && lonPref != null) {
                            mapFragment.setInitLat(Double.parseDouble(latPref));
                            mapFragment.setInitLon(Double.parseDouble(lonPref));
                        }
                    }

                    mapFragment.setFlowType(null);
                    return mapFragment;

                case LEADERBOARD_FRAGMENT_NO:
                    return new LeaderBoardFragment();
                default:
                    Timber.w("SEVERE: incorrect position received in home pager adapter");
                    // With a count of 2, only positions 0 and 1 are requested, so this branch only
                    // logs and returns null for an unexpected position.
                    return null;
            }
        }
    }
}
