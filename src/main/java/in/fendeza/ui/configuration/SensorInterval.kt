/*
 * Gives each sensor interval a two-digit code, and `from` returns the constant whose code equals
 * the given string, or null when none matches.
 */
package `in`.fendeza.ui.configuration

enum class SensorInterval(val interval: String) {
    INTERVAL_1_SECOND("00"),
    INTERVAL_1_MINUTE("01"),
    INTERVAL_5_MINUTES("05"),
    INTERVAL_10_MINUTES("10"),
    INTERVAL_20_MINUTES("20");

    companion object {
        fun from(findValue: String): SensorInterval? = values().find { it.interval == findValue }
    }
}
