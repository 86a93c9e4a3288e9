/*
 * Builds DashboardViewModel around the given repository for any class a ViewModelProvider asks
 * for, which is why the cast in create is unchecked.
 */
package `in`.fendeza.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.data.FendezaRepository

class DashboardViewModelFactory(private val repository: FendezaRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DashboardViewModel(repository) as T
    }
}
