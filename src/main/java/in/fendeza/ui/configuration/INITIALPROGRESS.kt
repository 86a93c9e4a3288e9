/*
 * Initial progress stages, declared in order from NONE to DONE.
 */
package `in`.fendeza.ui.configuration

enum class INITIALPROGRESS {
    NONE, CONNECTING, CONNECTED, FETCHING, DONE
}
