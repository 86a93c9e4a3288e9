/*
 * Lets ViewModelProvider build a JourneyViewModel with a repository passed in.
 */
package `in`.fendeza.ui.devicedetail.journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.data.FendezaRepository

class JourneyViewmodelFactory(var repository: FendezaRepository) : ViewModelProvider.NewInstanceFactory()  {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // The requested class is ignored and a JourneyViewModel is always returned, so this factory
      // only suits that class.
      return JourneyViewModel(repository) as T
  }

}
