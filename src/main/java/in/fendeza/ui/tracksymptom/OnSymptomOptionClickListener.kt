/*
 * Callback that receives the symptom type string of a clicked option.
 */
package `in`.fendeza.ui.tracksymptom

interface OnSymptomOptionClickListener {
    fun onSymptomClick(symptomType: String)
}
