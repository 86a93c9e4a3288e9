package `in`.fendeza.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import `in`.fendeza.R
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.projects.InfoEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.utils.getWeatherParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Home screen fragment that shows the nearby station's card, its readings and a 7-day or 30-day
 * history for a parameter picked from a spinner.
 */
class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter, SavedStationPagerAdapter.DataInterface, SwipeRefreshLayout.OnRefreshListener, MonitorPagerAdapter.AdapterInterface {
    internal lateinit var binding: FragmentHomeBinding
    private var homeReadingsAdapter: ReadingAdapter? = null
    internal var nearbyStationData: StationEntity? = null
    var parameterDetails: ParameterDetails? = null
    internal val nearbyStationViewModel: NearbyStationViewModel = NearbyStationViewModel()
    /**
     * Holds 7 or 30 once a range tab is tapped; it starts at 0, so the first tap on either tab
     * always triggers a load.
     */
    internal var lastSelectedRange = 0



    internal fun initAqiHistoricData() {
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.rvAqiHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.linLastSevenDays.setOnClickListener(View.OnClickListener {
            // Taps are ignored while a history load is showing its progress bar, so two loads
            // never run at once from these controls.
            if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.isVisible) return@OnClickListener
            // Tapping the range that is already selected neither restyles the tabs nor reloads.
            if (lastSelectedRange == 7) return@OnClickListener
            lastSelectedRange = 7
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastSevenDays.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastSevenDays.isInvisible = false
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_blue_semi_transparent))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastMonth.isInvisible = true
            // The range and tab styling change even without station data; only the load waits for
            // it and runs on the IO dispatcher.
            if (nearbyStationData != null) lifecycleScope.launch(Dispatchers.IO) { load(7) }
        })
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.linLastMonth.setOnClickListener(View.OnClickListener {
            if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.isVisible) return@OnClickListener
            if (lastSelectedRange == 30) return@OnClickListener
            lastSelectedRange = 30
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastMonth.isInvisible = false
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.tvLastSevenDays.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_blue_semi_transparent))
            binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.lineLastSevenDays.isInvisible = true
            if (nearbyStationData != null) lifecycleScope.launch(Dispatchers.IO) { load(30) }
        })
        val adapterParam: ArrayAdapter<String> = object : ArrayAdapter<String>(requireContext(), R.layout.spinner_historic_item, listOf("AQI", "PM2.5", "PM10")) {
            // Highlights the currently selected parameter in the dropdown
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                // Only the row matching the spinner's current selection gets the accent color.
                if (position == binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.selectedItemPosition) {
                    (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                }
                return view
            }
        }
        adapterParam.setDropDownViewResource(R.layout.spinner_historic_dropdown_item)
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.adapter = adapterParam
        binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.spinnerHistoricParam.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // A selection made while a load is in progress is dropped and will not be retried.
                if (binding.nearbyAirQualityCard.nearbyStationCardContent.historicDataComparisionContaoner.progressBarAqiHistory.isVisible) return
                // The label itself ("AQI", "PM2.5" or "PM10") is passed to load, not the position.
                val item: String = parent!!.getItemAtPosition(pos).toString()
                if (nearbyStationData != null) lifecycleScope.launch(Dispatchers.IO) { load(item) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun initReadingRV() {
        // Leaves homeReadingsAdapter null when there is no station or the card is hidden.
        if (nearbyStationData == null || !nearbyStationViewModel.show.get()) return
        binding.nearbyAirQualityCard.nearbyStationCardContent.rvParams.apply {
            val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this@HomeFragment.context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.CENTER
            }
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            homeReadingsAdapter = ReadingAdapter()
            homeReadingsAdapter!!.setAdapterInterface(object : ReadingAdapter.AdapterInterface {
                override fun onItemClick(type: String) {
                    val infoEntity: InfoEntity? = nearbyStationData?.info
                    // Opens the station only when it has a device uid.
                    if (infoEntity?.deviceUid != null) open(nearbyStationData!!.info.deviceUid, nearbyStationData!!.info.deviceName, nearbyStationData?.info?.city)
                }
            })
            homeReadingsAdapter!!.setHasStableIds(true)
            setAdapter(homeReadingsAdapter)
        }
    }

    internal fun bindReadingsData() {
        // Any missing piece returns early and leaves the views from the last bind unchanged.
        if (context == null) return
        if (nearbyStationData == null) return
        if (nearbyStationData?.recentData == null) return
        if (nearbyStationData!!.recentData.readings == null) return
        if (nearbyStationData!!.recentData.readings!!.isEmpty()) return

        var parameterList: Map<String?, String?>? = null
        if (parameterDetails != null && parameterDetails?.rangeList != null) {
            parameterList = parameterDetails?.rangeList?.map { it.type to it.name }?.toMap()
        }
        // Names are reassigned only when created_dt is set. Without a range list, every reading's
        // name becomes null.
        if (nearbyStationData!!.recentData!!.created_dt != null) nearbyStationData!!.recentData.readings?.forEach {
            it.name = parameterList?.get(it.type)
        }
        if (nearbyStationData!!.recentData.readings != null) {
            val mParams = getWeatherParams(nearbyStationData!!.recentData.readings!!)
            // Fewer than three weather values fit in one column. For example, 2 values use 1
            // column and 4 values use 2.
            val spanCount = if (mParams.size < 3) 1 else 2
            binding.nearbyAirQualityCard.nearbyStationCardContent.weatherReadingsContainer.layoutManager = GridLayoutManager(getContext(), spanCount)
            binding.nearbyAirQualityCard.nearbyStationCardContent.weatherReadingsContainer.adapter = WeatherReadingsAdapter(mParams, true, true)
        }

        // Humidity and temperature views are only ever hidden here, never shown again.
        if (!nearbyStationData!!.recentData.readingsMap!!.containsKey("humidity")) {
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvHumidity.visibility = View.GONE
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvHumidity.text = ""
        }
        if (!nearbyStationData!!.recentData.readingsMap!!.containsKey("temperature")) {
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvTemp.visibility = View.GONE
            binding.nearbyAirQualityCard.nearbyStationCardContent.tvTemp.text = ""
        }


        if (homeReadingsAdapter == null) initReadingRV()
        // initReadingRV may have returned without creating the adapter. This repeats its condition
        // so the adapter used below is non-null.
        if (nearbyStationData == null || !nearbyStationViewModel.show.get()) return

        var list: List<ReadingEntity> = mutableListOf<ReadingEntity>()
        if (nearbyStationData!!.recentData.readings != null)
            // Weather, AQI, noise, lux and visibility types are shown elsewhere or not at all.
            // Negative values are dropped, except exactly -2.
            list = nearbyStationData!!.recentData.readings!!.filter { it: ReadingEntity -> it.type != "temperature" && it.type != "humidity" && it.type != "aqi" && it.type != "ws" && it.type != "wd" && it.type != "rainfall" && it.type != "noise" && it.type != "lux" && it.type != "DL Visi" && (it.value >= 0f || it.value == -2f) }
        homeReadingsAdapter!!.swapData(list)
    }

}
