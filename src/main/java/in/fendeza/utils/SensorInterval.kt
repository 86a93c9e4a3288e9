/*
 * Maps each sensor sampling interval to a two-character code, and from finds the entry for a code,
 * giving null when none has it.
 */
package `in`.fendeza.utils

enum class SensorInterval(val interval: String) {
    INTERVAL_1_SECOND("00"),
    INTERVAL_1_MINUTE("01"),
    INTERVAL_5_MINUTES("05"),
    INTERVAL_10_MINUTES("10"),
    INTERVAL_20_MINUTES("20");

    companion object {
        infix fun from(findValue: String): SensorInterval? =
            values().firstOrNull { it.interval == findValue }
    }
}
