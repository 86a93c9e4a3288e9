/*
 * Mutable request filled in field by field; every field starts null except isIos, which defaults
 * to false.
 */
package `in`.fendeza.api.model

import java.util.ArrayList

class CreateMedicationReminderRequest {

    var patientId: String?=null
    var idToken: String?=null
    var regToken: String?=null
    var isIos: Boolean=false
    var onlyAsNeeded: Boolean?=null
    var medicineId: Int?=null
    var noOfPuff: Int?=null
    var reminderTimeList: ArrayList<String>?=null
    var reminderId: Int?=null


}
