/*
 * Stateless text helpers for configuration input: cleaning decimal strings, splitting comma-joined
 * pairs, zero-padding and checking dotted addresses, and an EditText filter that blocks keystrokes
 * forming a malformed address; none calls another.
 */
package `in`.fendeza.ui.configuration

import android.text.InputFilter
import android.widget.EditText

object ConfigCommons {

    fun getOnlyNumsWithDot(text: String): String = with(text) {
        var data = this.filter { it.isDigit() || it == '.' }
        // Example: "12.5" becomes "12.05", while text without a dot only loses its non-digit
        // characters.
        if (contains(".")) {
            val lastPart = split(".").last()
            val lastString: String = lastPart.filter { it.isDigit() }
            val lastNumber: Int = lastString.toIntOrNull() ?: 0
            // Pad a single-digit fractional part with a leading zero
            if (lastString.length == 1 && lastNumber < 10) data = "${substringBeforeLast(".")}.0${split(".").last()}"
        }
        // This pass strips characters that the raw last segment brought back, and collapses a
        // doubled dot.
        return data.filter {
            it.isDigit() || it == '.'
        }.replace("..", ".")
    }

    /**
     * For temperature the part after the comma is divided by ten, so "2,253" gives ("2", "25.3");
     * an unparsable or empty part, or text with no comma, yields "" as the second value.
     */
    fun getOffsetAndValue(text: String, isTemp: Boolean): Pair<String, String> = with(text) {
        try {
            if (contains(",")) {
                val data = split(",")
                val compareValueWithOffset = if (data[1].isNotEmpty())
                    (if (isTemp) data[1].toFloatOrNull()?.div(10)?.toString() else data[1]) ?: ""
                else ""
                return Pair(data[0], compareValueWithOffset)
            }
        } catch (e: Exception) {
            return Pair(this, "")
        }
        return Pair(this, "")
    }

    fun formatTo3Octal(text: String): String = with(text) {
        if (!contains(".")) return this
        var formattedString = ""
        split(".").onEach {
            if (formattedString.isNotEmpty()) formattedString += "."
            formattedString += when (it.length) {
                1 -> {
                    "00$it"
                }

                2 -> {
                    "0$it"
                }

                else -> {
                    it
                }
            }
        }
        return formattedString
    }

    fun isZeroOne(value: Boolean): String = if (value) "1" else "0"

    /**
     * Needs exactly four groups, each from 0 to 255, and the last must also be at least minValue;
     * non-numeric groups parse as -1 and fail.
     */
    fun isIpValid(text: String, minValue: Int = 0): Boolean = with(text) {
        var hasInvalidPart = false
        val parts = this.split(".")
        if (parts.isNotEmpty() && parts.size == 4) {
            parts.onEachIndexed { index, s ->
                val n = s.toIntOrNull() ?: -1
                if ((n < 0 || n > 255) && !hasInvalidPart) hasInvalidPart = true
                if ((index == 3 && n < minValue || n > 255) && !hasInvalidPart) hasInvalidPart =
                    true
            }
            return !hasInvalidPart
        }
        return false
    }

    /**
     * Replaces any existing filters; only insertions are checked, against the text they would
     * produce.
     */
    fun applyInputFilter(editText: EditText) = with(editText) {
        this.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (end > start) {
                val destTxt = dest.toString()
                val resultingTxt = destTxt.substring(0, dstart) + source.subSequence(
                    start, end
                ) + destTxt.substring(dend)
                // Matches up to four dot-joined groups of one to three digits, with a trailing dot
                // allowed, as in "192.168.".
                if (!resultingTxt.matches(Regex("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?"))) {
                    // An empty result discards the typed characters.
                    return@InputFilter ""
                } else {
                    val ipString = resultingTxt.split(".")
                    for (i in ipString.indices) {
                        // For example, typing 6 after "192.25" is refused.
                        if (ipString[i].isNotEmpty() && ipString[i].toInt() > 255) {
                            return@InputFilter ""
                        }
                    }
                }
            }
            // Returning the source unchanged accepts the edit.
            source
        })
    }
}
