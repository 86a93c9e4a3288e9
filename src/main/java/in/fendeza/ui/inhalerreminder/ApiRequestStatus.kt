package `in`.fendeza.ui.inhalerreminder

/**
 * State of one request as the screens observe it: 1 loading, 2 done (response set), 3 server
 * error, 4 offline.
 */
class ApiRequestStatus<T> {
    var status: Int = 0
    var response: T? = null
}
