/*
 * Empty view model; all behaviour is inherited from BaseObservableViewModel.
 */
package `in`.fendeza.ui.pictureflow

import `in`.fendeza.common.BaseObservableViewModel

class SearchMonitorViewModel : BaseObservableViewModel() {
}
