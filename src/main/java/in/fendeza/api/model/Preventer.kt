/*
 * Holds an overall period adherence summary alongside a nullable list of medicines.
 */
package `in`.fendeza.api.model

data class Preventer(

	val all: PeriodAdherenceAll,

	val medicines: List<Medicine>?
)
