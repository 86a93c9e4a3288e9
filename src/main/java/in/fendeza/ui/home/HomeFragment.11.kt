package `in`.fendeza.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.fendeza.api.model.AqiHistoricData
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.databinding.FragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter,
    SavedStationPagerAdapter.DataInterface, SwipeRefreshLayout.OnRefreshListener,
    MonitorPagerAdapter.AdapterInterface {
    private lateinit var binding: FragmentHomeBinding
    private var savedStationPagerAdapter: SavedStationPagerAdapter? = null
    private var nearbyStationData: StationEntity? = null
    private val nearbyStationViewModel = NearbyStationViewModel()
    private var monitorPagerAdapter: MonitorPagerAdapter? = null

    // Moves the nearby station into the saved stations, or drops the nearby card when there is none.
    override fun save(deviceId: String) {

        val stationEntity = nearbyStationData
        if (stationEntity == null) {
            removeNearbyCard()
            nearbyStationData = null
            return
        }

        DeviceManager2.getInstance().updateStationEntity(stationEntity)

        DeviceManager2.getInstance().addStation(stationEntity.info.deviceUid)
        // The saved pager gets station ids in sorted order, not save order; the set also drops
        // duplicate ids.
        savedStationPagerAdapter!!.swapData(
            LinkedHashSet(DeviceManager2.getInstance().addedStations.sorted())
        )
        binding.homeScrollView?.fullScroll(View.FOCUS_DOWN)
        nearbyStationViewModel.isSaved.set(true)
    }

    fun rebindMonitors() {
        monitorPagerAdapter?.rebindAll(binding.monitorPager)
    }

    fun scrollToLatestSaveStation(deviceId: String) {
        // indexOf gives -1 when deviceId is not among the adapter's stations.
        binding.savedStationPager!!.setCurrentItem(
            savedStationPagerAdapter!!.stations.indexOf(deviceId),
            true
        )
    }

    private suspend fun fetchAqiHistoricData(
        deviceId: String,
        days: Int,
        pollutant: String
    ) {

        // The fetch runs on the IO dispatcher and reports results back through this fragment as
        // its presenter.
        withContext(Dispatchers.IO) {
            fetchAqiHistoricDataOnIo(deviceId, this@HomeFragment, pollutant, days)
        }
    }

    private suspend fun bindAqiHistoricData(
        aqiHistoricData: AqiHistoricData,
        days: Int,
        apiPollutant: String
    ) {
        withContext(Dispatchers.Main) {

            binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility =
                View.VISIBLE
            // Makes the group visible before binding, so a null data list leaves it visible with
            // the previous adapter.
            hideAqiHistory(false)
            if (aqiHistoricData.data != null) {
                binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.rvAqiHistory.adapter =
                    YearlyAqiAdapter(days, apiPollutant)
                (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.rvAqiHistory.adapter as YearlyAqiAdapter).swapData(
                    aqiHistoricData.data!!,
                    days,
                    apiPollutant
                )

            }

            // The label is replaced only when all three parts are present; otherwise the old text
            // stays.
            if (aqiHistoricData.labelColor != null && aqiHistoricData.label1 != null && aqiHistoricData.label2 != null) {
                binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvPercentIncreaseAqi.text =
                    getHistoricLabel(
                        aqiHistoricData.labelColor!!,
                        aqiHistoricData.label1!!,
                        aqiHistoricData.label2!!
                    )
            }
            // An empty list hides the whole comparison group, undoing the visibility set above.
            if (aqiHistoricData.data != null && aqiHistoricData.data!!.isEmpty()) {
                binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility =
                    View.GONE
            }

        }
    }


    private suspend fun hideAqiHistory(hide: Boolean) {
        withContext(Dispatchers.Main) {
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility =
                if (hide) View.GONE else View.VISIBLE
        }
    }

    private suspend fun showAqiHistoryProgessBar(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            // The bar shows only while the comparison group is visible, so the group must be shown
            // before asking for the bar.
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.visibility =
                if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicComparisonGroup.visibility == View.VISIBLE && isVisible) View.VISIBLE else View.GONE
        }

    }


    companion object {
        fun getHistoricLabel(
            labelColor: String,
            label1: String,
            label2: String
        ): SpannableStringBuilder {
            // Builds "label1 label2" with only label1 bold and in labelColor, e.g. "12%", "higher"
            // gives "12% higher" with the first 3 characters styled. Color.parseColor throws
            // IllegalArgumentException if labelColor is not a recognised colour.
            val builder = SpannableStringBuilder()
            val indicatorColor = Color.parseColor(labelColor)
            val indicatorColorSpan = ForegroundColorSpan(indicatorColor)
            var start: Int
            var end: Int
            // The builder is still empty here, so both spans start at 0 and cover exactly label1.
            start = builder.length
            end = builder.length
            builder.append(label1)
            builder.setSpan(StyleSpan(Typeface.BOLD), end, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                indicatorColorSpan,
                start,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Appended after the spans are set; their exclusive end keeps the space and label2
            // unstyled.
            builder.append(" ")
            builder.append(label2)
            return builder
        }
    }

    /**
     * The error container doubles as the loading area, so it stays visible while the product pager
     * is hidden.
     */
    private fun showLoaderRecommendedProducts() {
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPager?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
        binding.progressBarRecommendedProducts?.visibility = View.VISIBLE
    }

    private fun hideLoaderRecommendedProducts() {
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    private fun showRetryRecommendedProducts() {
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPager?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.VISIBLE
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    private fun hideRetryRecommendedProducts() {
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
    }

    private fun showProductViewPager() {
        binding.clRecommendedProductsError?.visibility = View.GONE
        binding.productPager?.visibility = View.VISIBLE
    }
}
