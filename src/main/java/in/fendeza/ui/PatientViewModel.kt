/*
 * Holds patient state shared by patient screens: the current patient, the patient being edited,
 * and lookup maps keyed by name and by id, built when the patient lists are set.
 */
package `in`.fendeza.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import `in`.fendeza.ui.tracksymptom.PatientData
import `in`.fendeza.utils.getRandomPatientIcon

open class PatientViewModel(application: Application) : AndroidViewModel(application) {
    var patientIdMap: HashMap<String, PatientData>? = null
    var patientNameMap: HashMap<String, PatientData>? = null

    var currentPatientName: String? = null
    var currentPatientId: String? = null

    var editPatientData: PatientData? = null
    var addUserHealthTab = false
    var isPatientDataUpdate = false

    val patientDataList: MutableLiveData<ArrayList<PatientData>> = MutableLiveData()

    fun setPatientList(patientList: ArrayList<PatientData>) {
        // Gives any patient without a color a random icon, changing the objects in the passed
        // list.
        patientList.forEach { if (it.color == null) it.color = getRandomPatientIcon() }
        // toMap keeps the last entry for a repeated key, so if two patients share a name, the
        // later one wins.
        patientNameMap = HashMap(patientList.map { it.name to it }.toMap())
        patientDataList.value = patientList
    }

    /**
     * The setter also rebuilds patientIdMap from the new list. Assigning null clears the list but
     * leaves the previous patientIdMap in place.
     */
    var patientIdList: ArrayList<PatientData>? = null
        set(patientList) {
            field = patientList
            patientList ?: return
            patientList.forEach { if (it.color == null) it.color = getRandomPatientIcon() }
            patientIdMap = HashMap(patientList.map { it.patientId to it }.toMap())
        }
}
