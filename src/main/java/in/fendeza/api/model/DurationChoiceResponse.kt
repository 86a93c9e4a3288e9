/*
 * Groups a response's status, message and choice lists; message can be set only inside the class,
 * and choices is read only through getChoices.
 */
package `in`.fendeza.api.model

import java.util.ArrayList

class DurationChoiceResponse {
    /**
     * Has no public setter, so outside code reads it through getChoices and gets null until it is
     * filled.
     */
    private var choices: Choices? = null
    var status: Int? = null
    var message: String? = null
        private set


    fun getChoices(): Choices? {
        return choices
    }

    /**
     * Holds one nullable option list per category, each null until assigned.
     */
    class Choices  {
       var allergicManifestations: ArrayList<Option>? = null
        var wheeze: ArrayList<Option>? = null
        var cough: ArrayList<Option>? = null
        var shortnessOfBreath: ArrayList<Option>? = null
        var medicationAdherence: ArrayList<Option>? = null
        var inhalerOrNebuliser: ArrayList<Option>? = null
        var dayTimeLimitation: ArrayList<Option>? = null
        var nightTimeLimitation: ArrayList<Option>? = null

    }

    /**
     * Pairs a required label with an optional integer value that defaults to null.
     */
    data class Option(
       var value:Int?=null,
        val label: String
    )
}
