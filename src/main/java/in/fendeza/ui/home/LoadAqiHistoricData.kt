package `in`.fendeza.ui.home

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.AqiHistoricDataRequest
import `in`.fendeza.utils.Utils

import timber.log.Timber

/**
 * Fetches AQI history for one device and binds it on the home fragment; a null id only logs. The
 * request runs with execute(), so it blocks and must not be called on the main thread; a thrown
 * exception counts as failure. Failures and non-200 body statuses hide the history section, a 200
 * status binds the data with the day count and mapped pollutant, and nothing further runs once
 * detached.
 */
internal suspend fun HomeFragment.loadAqiHistoricData(deviceId: String?, type: String, days: Int) {
    if (deviceId == null) {
        Timber.d("Device id null in home historic data call")
        return
    }
    showAqiHistoryProgessBar(true)
    val apiPollutant = Utils.getApiPollutant(type)
    val response = try {
        FendezaAuthApi.getInstance().service.getAqiHistoricData(
            AqiHistoricDataRequest(
                deviceId,
                days, Utils.getPreferredAqiType(), apiPollutant
            )
        ).execute()
    } catch (ignored: Exception) {
        null
    }
    if (response == null || !response.isSuccessful) {
        showAqiHistoryProgessBar(false)
        hideAqiHistory(true)
        return
    }
    if (!isAdded) {
        return
    }
    showAqiHistoryProgessBar(false)
    if (response.isSuccessful && response.body() != null) {
        val historicData = response.body()!!
        if (historicData.status == 200) {
            bindAqiHistoricData(historicData, days, apiPollutant)
        } else {
            hideAqiHistory(true)
        }
    } else {
        hideAqiHistory(true)
    }
}
