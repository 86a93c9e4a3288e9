/*
 * Pairs an integer tag with a text and a type string.
 */
package `in`.fendeza.api.model

data class Image(
    val tag: Int,
    val text: String,
    val type: String
)
