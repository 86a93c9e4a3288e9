/*
 * Builds a CityLeaderBoardViewModel around the given repository, whatever class is requested.
 */
package `in`.fendeza.ui.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.data.FendezaRepository

class CityLeaderBoardViewModelFactory(private val repository: FendezaRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: a request for any other ViewModel class only fails where the
        // result is used.
        return CityLeaderBoardViewModel(repository) as T
    }
}
