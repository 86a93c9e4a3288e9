/*
 * Keep-alive actions; only RESET and CANCEL exist.
 */
package `in`.fendeza.ui.configuration

enum class KEEPALIVESTATE {
    RESET, CANCEL
}
