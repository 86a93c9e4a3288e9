/*
 * Builds a ConfigurationViewModel from the given repository for any requested class, returning it
 * through an unchecked cast.
 */
package `in`.fendeza.ui.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.data.FendezaRepository

class ConfigurationViewModelFactory(var repository: FendezaRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        return ConfigurationViewModel(repository) as T
    }
}
