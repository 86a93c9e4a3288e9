package `in`.fendeza.ui.home

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.CompositePageTransformer
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.utils.convertDip2Pixels
import timber.log.Timber

class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter,
    StationPresenter, SavedStationPagerAdapter.DataInterface,
    SwipeRefreshLayout.OnRefreshListener, MonitorPagerAdapter.AdapterInterface {

    // ---------- Helper Methods ----------
    fun handlePositions() {
        val firebaseAuth = FirebaseAuth.getInstance()
        val firebaseUser = firebaseAuth.currentUser
        with(binding) {
            // Monitors show only for a signed-in user whose pager and adapter exist and hold at
            // least one item.
            val showMonitor = (monitorPager != null &&
                    monitorPagerAdapter != null &&
                    monitorPagerAdapter!!.itemCount > 0) && firebaseUser != null
            if (savedStationPager != null) {
                savedStationPagerAdapter?.itemCount
            }

            // Without the heading, nothing below is updated.
            val btnManageDevices = monitorHeading?.btnManageDevices ?: return
            btnManageDevices.setText(
                if (showMonitor) {
                    R.string.manage_monitor
                } else {
                    R.string.plus_monitor
                }
            )
            // Visibility is only flipped when it disagrees with showMonitor, so repeated calls
            // leave matching views alone.
            if (buyMonitorContainer.rootBuyMonitor?.isVisible == true && showMonitor
                || (monitorPager.isVisible && !showMonitor)
            ) {
                Timber.d("Handling positions")
                buyMonitorContainer.rootBuyMonitor?.isVisible = !showMonitor
                monitorPager.isVisible = showMonitor
            }
            with(buyMonitorContainer.btnBuyMonitorViewAll) {
                if (showMonitor) {
                    // A view can have only one parent, so the section is detached before being
                    // re-added. When monitors show, it goes just above the nearby-AQI card.
                    homeContainer?.removeView(linMontiorSection)
                    homeContainer?.addView(
                        linMontiorSection,
                        homeContainer.indexOfChild(nearbyAirQualityCard.rootNearbyAqi)
                    )
                    this.visibility = View.INVISIBLE
                    productHeading.rootRecommendedProduct?.isVisible = true
                } else {
                    // Without monitors, the section moves down to sit just above the recommended
                    // products.
                    homeContainer?.removeView(linMontiorSection)
                    homeContainer?.addView(
                        linMontiorSection,
                        homeContainer.indexOfChild(clRecommendedProducts)
                    )
                    this.visibility = View.VISIBLE
                    productHeading.rootRecommendedProduct?.isVisible = false
                    homeContainer?.invalidate()

                }

            }
        }
    }

    // ---------- Private Methods -----------
    private fun initViews() {
        initMonitors()
        initSavedSations()
        setStationAdapter()

        // Project and building data load only while the AUTH_CHANGED flag is unset.
        if (!PreferencesManager.getBoolean("AUTH_CHANGED", false)) {
            getProjectAndBuildingData()
        }

        with(binding) {
            addStationCard.rootAddStation.setOnClickListener(this@HomeFragment)
            with(homeSwipeRefresh) {
                setDistanceToTriggerSync(64)
                setOnRefreshListener(this@HomeFragment)
                setColorSchemeResources(
                    R.color.color_fendeza_green,
                    R.color.color_fendeza_green_dark
                )
            }
            with(homeScrollView) {
                this.isSmoothScrollingEnabled = true
            }
            with(nearbyAirQualityCard) {
                station = nearbyStationViewModel
                airData = recentDataStationViewModel
                forecast = forecastViewModel
                nearbyStationCardContent.setPresenter(this@HomeFragment)
                lifecycleOwner = this@HomeFragment
            }
        }
        initReadingRV()
        initForecastContainer()
        initProductPager()
        initBlogAdapter()

    }

    private fun initProductPager() {
        binding.productPager?.apply {
            // Keeps three pages each side attached, so pages peeking at the edges are already laid
            // out.
            offscreenPageLimit = 3
            clipChildren = false
            clipToPadding = false
            // Child 0 of a ViewPager2 is its RecyclerView, where the overscroll glow is drawn.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }
        val pagePadding = convertDip2Pixels(requireContext(), 18)
        binding.productPager?.setPadding(pagePadding, 0, pagePadding, 0)
        val margin = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._8sdp).toFloat()
        val padding = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._1sdp).toFloat()
        val compositePageTransformer = CompositePageTransformer().apply {
            // Shifts each page toward the centre by position × (2·padding + margin), so neighbours
            // move into the side padding. For example, with padding 1 px and margin 8 px, the page
            // at position 1 moves −10 px and the one at −1 moves +10 px.
            addTransformer { page, position ->
                page.translationX = position * -(2.times(padding) + margin)
            }
        }
        binding.productPager.setPageTransformer(compositePageTransformer)
    }
}
