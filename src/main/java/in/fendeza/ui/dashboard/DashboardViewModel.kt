/*
 * Exposes the repository's cached city list to the dashboard as countries sorted by name. It also
 * forwards refresh and user-location requests to the repository, which publishes its results
 * through the LiveData objects it hands over here.
 */
package `in`.fendeza.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.google.android.gms.maps.model.LatLng

import `in`.fendeza.api.model.Country
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.City

class DashboardViewModel(private val repository: FendezaRepository) : ViewModel() {

    private val cityList: LiveData<List<City>>

    val countryCityMap: LiveData<List<Country>>

    val isLoadingCityData: MutableLiveData<Boolean>

    val userNearestCity: MutableLiveData<City>

    init {
        cityList = repository.allCities
        countryCityMap = cityList.map { sortData(it) }
        userNearestCity = repository.userNearestCity
        isLoadingCityData = MutableLiveData()
        isLoadingCityData.value = false
        repository.fetchCities()
    }

    fun refreshCityList(force: Boolean = true) {
        // A non-forced refresh fetches only when no city list has arrived yet or the list is
        // empty; the default argument always forces a fetch.
        if (force || (cityList.value.isNullOrEmpty())) {
            repository.fetchCities()
        }
    }

    /**
     * Country order ignores case, so countries named "b", "A" and "c" come out as A, b, c.
     */
    private fun sortData(cityList: List<City>): List<Country> {
        // Duplicate cities within a country are dropped, keeping first-seen order
        return cityList.groupBy { it.country }
                .map { entry ->
                    Country(entry.key, ArrayList(entry.value.toSet().map { `in`.fendeza.api.model.City(it) }))
                }
                .sortedWith(Comparator { first, second -> first.name.compareTo(second.name, ignoreCase = true) })

    }

    fun onNewUserLocation(location: LatLng) {
        repository.fetchNearestCity(location)
    }
}
