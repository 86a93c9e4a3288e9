/*
 * Carries two integer lists, Sfre and Mfre, either of which may be null.
 */
package `in`.fendeza.api.model

data class FrequencyListModel(
    val Sfre: List<Int>?,
    val Mfre: List<Int>?
)
