/*
 * Adds a reset to the patient view model that clears the selected patient name, id and edit data.
 */
package `in`.fendeza.ui.health

import android.app.Application
import `in`.fendeza.ui.PatientViewModel

class MyHealthViewModel(application: Application) :
    PatientViewModel(application = application) {
    fun resetSymptomOptions() {
        currentPatientName = null
        currentPatientId = null
        editPatientData = null
    }
}
