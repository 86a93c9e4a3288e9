/*
 * Holds the error JSON that errorMessage parses from a failed response body.
 */
package `in`.fendeza.utils

data class ErrorsBody(
        val status: Int,
        val code: Int,
        val message: String,
        val error_message: String
)
