/*
 * Holds a predicted value with its grading, colour string and image.
 */
package `in`.fendeza.api.model

data class FevPred(
    val color: String,
    val grading: String,
    val image: Image,
    val value: Double
)
