/*
 * Wraps a payload of generic type T with an integer status; both properties are read-only.
 */
package `in`.fendeza.api.model

data class DataResponse<T>(
    val status: Int,
    val data: T,
)
