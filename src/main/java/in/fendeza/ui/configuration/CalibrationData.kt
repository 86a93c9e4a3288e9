/*
 * Holds one set of calibration values as nullable strings: a version and a control value, plus x
 * and y entries for pm1, pm10 and pm25, kept separately for a local and a remote side. Every field
 * starts as null and is mutable, so callers can fill values in as they arrive and check progress
 * with the two tests. isDataReceived is true only once all twelve x/y fields are set, and
 * isDataAllNull only while all twelve are still null. calVersion and calControl take part in
 * neither test, only in toString.
 */
package `in`.fendeza.ui.configuration

/**
 * Silences the property-naming warning so the underscore field names can stay as written.
 */
@Suppress("PropertyName")
data class CalibrationData(
    var calVersion: String? = null,
    var calControl: String? = null,
    var local_pm1_x: String? = null,
    var local_pm1_y: String? = null,
    var local_pm10_x: String? = null,
    var local_pm10_y: String? = null,
    var local_pm25_x: String? = null,
    var local_pm25_y: String? = null,
    var remote_pm1_x: String? = null,
    var remote_pm1_y: String? = null,
    var remote_pm10_x: String? = null,
    var remote_pm10_y: String? = null,
    var remote_pm25_x: String? = null,
    var remote_pm25_y: String? = null
) {
    /**
     * This will return true if data is received for all params.
     */
    fun isDataReceived(): Boolean =
        (local_pm1_x != null && local_pm1_y != null && local_pm10_x != null && local_pm10_y != null && local_pm25_x != null && local_pm25_y != null &&
                remote_pm1_x != null && remote_pm1_y != null && remote_pm10_x != null && remote_pm10_y != null && remote_pm25_x != null && remote_pm25_y != null)


    /**
     * This will return true if none of the values are set yet.
     */
    fun isDataAllNull(): Boolean =
        (local_pm1_x == null && local_pm1_y == null && local_pm10_x == null && local_pm10_y == null && local_pm25_x == null && local_pm25_y == null &&
                remote_pm1_x == null && remote_pm1_y == null && remote_pm10_x == null && remote_pm10_y == null && remote_pm25_x == null && remote_pm25_y == null)

    /**
     * Lists all calibration values, separated by tabs.
     */
    override fun toString(): String =
        "calVersion=> $calVersion\tcalControl=> $calControl\tlocal_pm1_x=> $local_pm1_x\tlocal_pm1_y=> $local_pm1_y\tlocal_pm10_x=> $local_pm10_x\tlocal_pm10_y=> $local_pm10_y\tlocal_pm25_x=> $local_pm25_x\tlocal_pm25_y=> $local_pm25_y\t" +
                "remote_pm1_x=> $remote_pm1_x\tremote_pm1_y=> $remote_pm1_y\tremote_pm10_x=> $remote_pm10_x\tremote_pm10_y=> $remote_pm10_y\tremote_pm25_x=> $remote_pm25_x\tremote_pm25_y=> $remote_pm25_y"
}
