/*
 * Describes a medicine. Its description is typed Any, so readers must check its runtime type.
 */
package `in`.fendeza.api.model

data class ReminderMedicine(
    val companyName: String,
    val concentration: String,
    val country: String,
    val description: Any,
    val id: Int,
    val name: String
)
