/*
 * LiveData that holds an observable binding object and re-emits that object whenever any of its
 * properties changes.
 */
package `in`.fendeza.common

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.MediatorLiveData

class BindableLiveData<T : BaseObservable?> : MediatorLiveData<T>() {

    internal var callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Assigning the same instance again dispatches it to LiveData observers, so a property
            // edit looks like a new value.
            value = value
        }
    }

    override fun setValue(value: T?) {
        // The identity check keeps the callback attached when the same instance is set again.
        if (this.value !== value) this.value?.removeOnPropertyChangedCallback(callback)
        super.setValue(value)
        value?.addOnPropertyChangedCallback(callback)
    }
}
