/*
 * Holds every reminder and the selected reminder type. filteredReminderList carries only the
 * reminders whose reminder_type equals reminderFor. It is recomputed whenever either source
 * changes, and only while it has an active observer. The type starts as REMINDER_FOR_SYMPTOMS.
 */
package `in`.fendeza.ui.tracksymptom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import `in`.fendeza.api.model.SymptomReminderData

class SymptomReminderViewModel(application: Application) : AndroidViewModel(application) {

    var reminderFor: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = REMINDER_FOR_SYMPTOMS
    }
    var allReminderList: MutableLiveData<ArrayList<SymptomReminderData>> = MutableLiveData()
    var filteredReminderList: MediatorLiveData<List<SymptomReminderData>> = MediatorLiveData()

    /**
     * Both sources filter the same way; while allReminderList is unset, the result is null.
     */
    init {
        filteredReminderList.addSource(reminderFor) {
            filteredReminderList.value =
                allReminderList.value?.filter { reminder -> reminder.reminder_type == it }
        }

        filteredReminderList.addSource(allReminderList) {
            filteredReminderList.value =
                it?.filter { reminder -> reminder.reminder_type == reminderFor.value }
        }
    }
}
