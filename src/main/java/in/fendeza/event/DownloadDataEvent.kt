/*
 * Wraps one integer status code for a data download, with named constants for progress, success
 * and each error kind.
 */
package `in`.fendeza.event

data class DownloadDataEvent(val event: Int) {

    companion object {
        const val IN_PROGRESS = 100
        const val EMAIL_ERROR = 400
        const val SUCCESS = 0
        const val NO_DATA_ERROR = 200
        const val SERVER_ERROR = 300
        const val NO_INTERNET_ERROR = 500
        const val UNKNOWN_ERROR = 999
    }
}
