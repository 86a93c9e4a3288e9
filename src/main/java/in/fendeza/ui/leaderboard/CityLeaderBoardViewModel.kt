/*
 * Holds the state behind the city leaderboard screen. The isWorst flag picks which repository
 * query feeds data, and flipping the flag switches the stream. refresh() fetches both rankings
 * from the API and hands the combined list to the repository; it does not set data itself.
 * nearestCity is recomputed whenever data emits and whenever updateNearestCity is called, using
 * the last name stored. mapCity follows cityToGetLatLng the same way, loading one city per name
 * that is set.
 */
package `in`.fendeza.ui.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.LeaderBoardResponse
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.City
import `in`.fendeza.data.database.entity.CityLeaderboard
import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class CityLeaderBoardViewModel(private val repository: FendezaRepository) : ViewModel() {

    var isForWorldWide = false

    /**
     * Last name given to updateNearestCity, kept so the mediator below can check it again each
     * time the leaderboard list changes.
     */
    private var nearestUserCity: String? = null

    val aqiType: LiveData<String> = repository.getUserAqiPreference()
    val loading = MutableLiveData<Boolean>()
    val isWorst = MutableLiveData(true)
    /**
     * Each change of isWorst starts a new repository query. A null flag falls back to true, so the
     * worst-polluted list is the default.
     */
    val data = isWorst.switchMap {
        repository.getCityLeaderBoard(it ?: true)
    }
    val clickedLeaderboardData = MutableLiveData<CityLeaderboard>()

    val cityToGetLatLng = MutableLiveData<String>()
    /**
     * The name is forced non-null with !!, so only non-null names may be set on cityToGetLatLng.
     */
    val mapCity: LiveData<City> = cityToGetLatLng.switchMap {
        repository.getCity(it!!)
    }
    /**
     * Re-runs the match on every data emission, so a name stored before the list arrived still
     * resolves once the list loads.
     */
    val nearestCity = MediatorLiveData<String>().apply {
        addSource(data) {
            updateNearestCity(nearestUserCity)
        }
    }

    fun flipLeaderBoardOrder() {
        // A null flag counts as true, so flipping from null yields false.
        isWorst.value = !(isWorst.value ?: true)
    }

    fun refresh(forceRefresh: Boolean = false, isForWorldWide: Boolean = false) {
        // A second call while a request is in flight is dropped unless forceRefresh is true.
        if (!forceRefresh && loading.value == true) {
            return
        }
        this.isForWorldWide = isForWorldWide
        val region = if (isForWorldWide) Constants.LEADERBOARD_WORLDWIDE else Constants.LEADERBOARD_INDIA
        loading.value = true
        FendezaAuthApi.getInstance().service
            .getLeaderboard((aqiType.value ?: Utils.getPreferredAqiType())!!, region)
            .enqueue(object : Callback<LeaderBoardResponse> {
                override fun onFailure(call: Call<LeaderBoardResponse>, t: Throwable) {
                    loading.value = false
                }

                override fun onResponse(
                    call: Call<LeaderBoardResponse>,
                    response: Response<LeaderBoardResponse>
                ) {
                    loading.value = false
                    val body = response.body()
                    if (body != null) {
                        // Build least polluted from the reversed most polluted list if needed
                        if (body.isLeastReversed) {
                            // Copies are made so that setting isWorst to false below does not
                            // change the objects in mostPolluted. For example, most [A, B, C]
                            // becomes least [C', B', A'].
                            body.leastPolluted = body.mostPolluted.reversed().map { it.copy() }
                        }
                        // Assign isWorst true for most polluted & false for least polluted to keep track while querying
                        body.leastPolluted.forEach { it.isWorst = false }
                        body.mostPolluted.forEach { it.isWorst = true }
                        // Each city carries its isWorst flag, so a single stored list can serve
                        // both orders. With 10 most and 10 least, 20 rows are inserted.
                        val combinedData = body.mostPolluted + body.leastPolluted
                        repository.insertLeaderBoardData(combinedData)
                    } else {
                        Timber.d(
                            "Null response from server  - request : %s, response - %s",
                            call.request().url(),
                            response
                        )
                    }
                }

            })
    }

    fun updateNearestCity(name: String?) {
        nearestUserCity = name
        // A null or empty list clears nearestCity, whatever name is stored.
        if (data.value.isNullOrEmpty()) {
            nearestCity.value = null
        } else {
            data.value?.forEach {
                // The match ignores case and stops at the first hit. If nothing matches, the value
                // falls through to null.
                if (it.city.equals(nearestUserCity, true)) {
                    nearestCity.value = nearestUserCity
                    return
                }
            }
            // If we reach here then our search didn't find a match. So make it null
            nearestCity.value = null
        }
    }
}
