/*
 * Base fragment for historic device data that reads shared state from the activity-scoped
 * DeviceDetailViewModel and passes it to subclasses through four abstract hooks. onViewCreated
 * must run before initializeParameterSelector, because both read deviceDetailViewModel, and the
 * selector adapter calls back into this fragment as its presenter. For energy devices, averageData
 * gets its type set once and the selector is hidden. Otherwise, parameter details, the selected
 * type and the supported parameters are observed, and the filtered list feeds both the adapter and
 * averageData. A tap on a parameter goes to the shared view model, and its selectedType observer
 * then updates the fragment's views.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import `in`.fendeza.api.model.Parameter
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.ui.devicedetail.DeviceDetailViewModel

abstract class HistoricDataFragment : Fragment(), HistoricDataPresenter {

    lateinit var deviceDetailViewModel: DeviceDetailViewModel
    /**
     * Last seen connectivity. It starts false, so the first observed true triggers refreshData,
     * while a first false or null does not.
     */
    private var internetStatus = false

    private val paramSelectorAdapter = ParameterSelectorAdapter()

    val averageData = HistoricAverageData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares device state with other fragments of the
        // same activity.
        deviceDetailViewModel = ViewModelProvider(requireActivity()).get(DeviceDetailViewModel::class.java)
        if (deviceDetailViewModel.isEnergy.value == true) {
            averageData.setSelectedType("")
        } else {
            nonEnergyObservers()
        }

        deviceDetailViewModel.deviceId.observe(viewLifecycleOwner, Observer { it?.let { setDeviceId(it) } })

        deviceDetailViewModel.internetAvailable.observe(viewLifecycleOwner, Observer {
            val oldInternetStatus = internetStatus
            internetStatus = it ?: false
            if (oldInternetStatus != internetStatus) {
                refreshData()
            }
        })
    }

    /**
     * Call this only after onViewCreated, since it reads deviceDetailViewModel. isEnergy is read
     * once here, so a later change does not toggle the selector.
     */
    protected fun initializeParameterSelector(recyclerView: RecyclerView) {
        if (deviceDetailViewModel.isEnergy.value == true) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            layoutManager.justifyContent = JustifyContent.CENTER
            recyclerView.layoutManager = layoutManager
            paramSelectorAdapter.presenter = this
            recyclerView.adapter = paramSelectorAdapter
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    override fun onPollutantItemClicked(type: String) {
        deviceDetailViewModel.setSelectedType(type)
    }

    private fun nonEnergyObservers() {
        deviceDetailViewModel.parameterDetails.observe(viewLifecycleOwner, Observer { parameterDetails ->
            parameterDetails?.let {
                parameterDetailsUpdate(parameterDetails)

                // This is null while deviceParameters has no value; then no support filtering
                // happens and every range entry is offered.
                val supportedParamList = deviceDetailViewModel.deviceParameters.value?.toMutableSet()
                val recentDataParameters = deviceDetailViewModel.recentDataReadings.value?.map { it.type } ?: emptyList()

                val parameterList: MutableList<Parameter> = parameterDetails.rangeList.map { Parameter(it.type, it.name, null) }.toMutableList()
                // "aqi" is offered unless recent readings exist and none of them is aqi
                supportedParamList?.add("aqi")
                if (recentDataParameters.isNotEmpty() && !recentDataParameters.contains("aqi")) {
                    supportedParamList?.remove("aqi")
                }
                supportedParamList?.let { list ->
                    parameterList.retainAll { it.type in list }
                }

                // Each details emission resets the selection to the first remaining parameter. For
                // example, ranges pm25, pm10, aqi with support {pm10} and aqi readings leave pm10,
                // aqi, so pm10 is selected.
                if (parameterList.isNotEmpty()){
                    deviceDetailViewModel.setSelectedType(parameterList[0].type)
                }

                paramSelectorAdapter.swapData(parameterList)
                averageData.updateDetails(parameterDetails.rangeList)
            }
        })

        // A selection goes to averageData, then to the adapter highlight, then to the subclass
        // hook.
        deviceDetailViewModel.selectedType.observe(viewLifecycleOwner, Observer {
            it?.let {
                averageData.setSelectedType(it)
                paramSelectorAdapter.selectType(it)
                selectType(it)
            }
        })

        deviceDetailViewModel.deviceParameters.observe(viewLifecycleOwner, Observer{
            it?.let {
                paramSelectorAdapter.supportedParameters(it)
            }
        })
    }

    abstract fun setDeviceId(id: String)
    abstract fun parameterDetailsUpdate(details: ParameterDetails)
    abstract fun refreshData()
    abstract fun selectType(type: String)
}
