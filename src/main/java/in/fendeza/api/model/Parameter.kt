/*
 * Immutable parameter description with a required type, and a name and unit that may be null.
 */
package `in`.fendeza.api.model

data class Parameter(val type: String, val name: String?, val unit: String?)
