/*
 * Builds a DeviceDetailViewModel with the given repository and context whatever modelClass is
 * asked for, then casts it to the requested type.
 */
package `in`.fendeza.ui.devicedetail

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.data.FendezaRepository

class DeviceDetailViewModelFactory(var repository: FendezaRepository, var applicationContext: Context) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return DeviceDetailViewModel(repository, applicationContext) as T

    }
}
