/*
 * Empty view model that inherits all its behaviour from BaseObservableViewModel.
 */
package `in`.fendeza.ui.pictureflow

import `in`.fendeza.common.BaseObservableViewModel

class SelectMonitorViewModel : BaseObservableViewModel() {

}
