package `in`.fendeza.ui.blog

/***
 * Generic result given as `data`
 * and result code indicating success and error.
 * @param data generic data set.
 * @param result Result code of data.
 ***/
class CommentModifyResult<out T>(val data: T, val result: Int) {
    /**
     * Codes reuse HTTP status values: 200 for success, 500 otherwise.
     */
    companion object {
        const val SUCCESS = 200
        const val OTHER_ERROR = 500
    }
}
