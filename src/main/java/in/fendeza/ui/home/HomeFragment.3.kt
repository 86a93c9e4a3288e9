package `in`.fendeza.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentHomeBinding
import timber.log.Timber

class HomeFragment :
    Fragment(),
    View.OnClickListener,
    ForecastPresenter,
    StationPresenter,
    SavedStationPagerAdapter.DataInterface,
    SwipeRefreshLayout.OnRefreshListener,
    MonitorPagerAdapter.AdapterInterface {
    private lateinit var binding: FragmentHomeBinding
    private var monitorPagerAdapter: MonitorPagerAdapter? = null
    private var savedStationPagerAdapter: SavedStationPagerAdapter? = null

    // Reorders the home screen sections depending on whether monitors and saved stations are present.
    private fun handlePositionsOld() {
        // False when the pager or adapter is null, or the adapter is empty.
        val hasMonitor =
            binding.monitorPager?.let {
                (monitorPagerAdapter?.itemCount ?: 0) > 0
            } ?: false
        // Only reorders when the visible block disagrees with hasMonitor, so repeat calls with the
        // same state leave the monitor block alone.
        if (binding.buyMonitorContainer.rootBuyMonitor
                ?.visibility == View.VISIBLE && hasMonitor ||
            binding.monitorPager?.visibility == View.VISIBLE && !hasMonitor
        ) {
            Timber.d("Handling positions")
            binding.buyMonitorContainer.rootBuyMonitor
                ?.visibility = if (hasMonitor) View.GONE else View.VISIBLE
            binding.monitorPager.visibility = if (hasMonitor) View.VISIBLE else View.GONE

            // Each move removes the view before re-adding it, since a view that still has a parent
            // can't be added. addView inserts before the child at that index, so the heading lands
            // directly above the pager or the buy card.
            binding.homeContainer?.removeView(binding.monitorHeading.rootMonitorHeading)
            binding.homeContainer?.addView(
                binding.monitorHeading.rootMonitorHeading,
                if (hasMonitor) {
                    binding.homeContainer!!.indexOfChild(binding.monitorPager)
                } else {
                    binding.homeContainer!!.indexOfChild(
                        binding.buyMonitorContainer.rootBuyMonitor,
                    )
                },
            )
        }
        binding.monitorHeading.btnManageDevices.setText(
            if (hasMonitor) R.string.manage_monitor else R.string.plus_monitor,
        )
        // childCount is read after the removal, so articles always end up as the last child.
        binding.homeContainer?.removeView(binding.clArticlesForYou)
        binding.homeContainer?.addView(
            binding.clArticlesForYou,
            binding.homeContainer!!.childCount,
        )

        // Placed at the articles' index, so recommended products sit just above articles.
        binding.homeContainer?.removeView(binding.clRecommendedProducts)
        binding.homeContainer?.addView(
            binding.clRecommendedProducts,
            binding.homeContainer!!.indexOfChild(binding.clArticlesForYou),
        )

        val bindingBME = binding.buyMonitorContainer!!
        bindingBME.btnBuyMonitorViewAll.visibility = View.INVISIBLE
        binding.productHeading.rootRecommendedProduct.visibility = View.VISIBLE
        val hasStation =
            binding.savedStationPager?.let {
                (savedStationPagerAdapter?.itemCount ?: 0) > 0
            } ?: false
        // With no monitor but saved stations, the stations block moves above the monitor heading,
        // and the return skips the default station placement below.
        if (binding.buyMonitorContainer.rootBuyMonitor
                ?.visibility == View.VISIBLE && !hasMonitor && hasStation
        ) {
            binding.homeContainer?.removeView(binding.savedStationPager)
            binding.homeContainer?.addView(
                binding.savedStationPager,
                binding.homeContainer!!.indexOfChild(binding.monitorHeading.rootMonitorHeading),
            )
            binding.homeContainer?.removeView(binding.stationHeading.rootStationHeading)
            binding.homeContainer?.addView(
                binding.stationHeading.rootStationHeading,
                binding.homeContainer!!.indexOfChild(binding.savedStationPager),
            )
            bindingBME.btnBuyMonitorViewAll.visibility = View.VISIBLE
            binding.productHeading.rootRecommendedProduct?.visibility = View.GONE
            // Articles go between the stations block and the monitor heading.
            binding.homeContainer?.removeView(binding.clArticlesForYou)
            binding.homeContainer?.addView(
                binding.clArticlesForYou,
                binding.homeContainer!!.indexOfChild(binding.monitorHeading.rootMonitorHeading),
            )
            return
        }

        // Default layout: station heading, then pager, directly above the add-station card.
        binding.homeContainer?.removeView(binding.savedStationPager)
        binding.homeContainer?.addView(
            binding.savedStationPager,
            binding.homeContainer!!.indexOfChild(binding.addStationCard.rootAddStation),
        )
        binding.homeContainer?.removeView(binding.stationHeading.rootStationHeading)
        binding.homeContainer?.addView(
            binding.stationHeading.rootStationHeading,
            binding.homeContainer!!.indexOfChild(binding.savedStationPager),
        )
        // With neither monitors nor stations, recommended products move above the station heading.
        if (!hasMonitor && !hasStation) {
            bindingBME.btnBuyMonitorViewAll.visibility = View.VISIBLE
            binding.productHeading.rootRecommendedProduct?.visibility = View.GONE
            binding.homeContainer?.removeView(binding.clRecommendedProducts)
            binding.homeContainer?.addView(
                binding.clRecommendedProducts,
                binding.homeContainer!!.indexOfChild(binding.stationHeading.rootStationHeading),
            )
        }
    }
}
