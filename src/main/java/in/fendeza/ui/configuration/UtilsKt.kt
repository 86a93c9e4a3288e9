/*
 * Parses and builds the semicolon-delimited key=value text sent to and from a device. It covers
 * Wi-Fi lists, controller on/off limits and enabled pollutants, plus four-digit limit formatting
 * and a version check for memory transfer. The parsers pair entries by their order in the text, so
 * entry order decides which values belong together.
 */
package `in`.fendeza.ui.configuration

import timber.log.Timber

/**
 * SSIDs and passwords are gathered separately and zipped by order, so the n-th ssid gets the n-th
 * pass, and substring(5) drops the five-character key prefix. Pairs whose SSID is NODEF are
 * discarded. For example, 'ssid=A;pass=x;ssid=NODEF;pass=' yields only A/x.
 */
fun parseWifiList(response: String): List<WifiListAdapter.WifiItem> {
    val ssids = response.split(";")
        .filter { it.startsWith("ssid") }
        .map { it.substring(5) }
    val passes = response.split(";")
        .filter { it.startsWith("pass") }
        .map { it.substring(5) }
    return ssids.zip(passes).filter { it.first != "NODEF" }.map {
        WifiListAdapter.WifiItem(
            ssid = it.first,
            password = it.second
        )
    }
}

/**
 * Items A/x and B/y give 'WIFILIST::ssid=A;pass=x::ssid=B;pass=y', and an empty list gives
 * 'WIFILIST::'.
 */
fun serializeWifiList(wifiList: List<WifiListAdapter.WifiItem>): String {
    val entries = wifiList.joinToString(separator = "::") {
        "ssid=${it.ssid};pass=${it.password}"
    }
    return "WIFILIST::$entries"
}

/**
 * The first six non-empty entries are split into the first three and the last three, matched by
 * position. Each ControllerLimit takes its type and value from the first group and its second
 * value from the second group. 'PM25=10;PM10=20;CO2=800;PM25=5;PM10=15;CO2=600' gives PM25 10/5,
 * PM10 20/15 and CO2 800/600.
 */
fun parseControllerLimits(response: String): List<ControllerLimit> {
    val controllerLimitValues = response.split(";").filter { it.isNotEmpty() }
        .take(6)
    val onValues = controllerLimitValues.take(3).mapNotNull { getControllerLimitMapping(it) }
    val offValues = controllerLimitValues.takeLast(3).mapNotNull { getControllerLimitMapping(it) }
    return onValues.zip(offValues).map {
        ControllerLimit(
            it.first.first,
            it.first.second,
            it.second.second
        )
    }
}

/**
 * Each name must exactly match a LimitPollutantType constant or valueOf throws, and only a flag of
 * '1' counts as enabled.
 */
fun parseEnabledPollutants(response: String): List<Pair<LimitPollutantType, Boolean>> {
    return response.split(";").filter { it.isNotEmpty() }.map {
        val list = it.split("=")
        Pair(LimitPollutantType.valueOf(list.first()), list.last() == "1")
    }
}

/**
 * Matching is by prefix, so any key starting with PM25, PM10 or CO2 maps to that type. An item
 * without '=' or with a non-numeric value throws.
 */
private fun getControllerLimitMapping(item: String): Pair<LimitPollutantType, Float>? {
    val list = item.split("=")
    val text = list[0]
    val value = list[1].toFloat()
    return when {
        text.startsWith("PM25") -> Pair(LimitPollutantType.PM25, value)
        text.startsWith("PM10") -> Pair(LimitPollutantType.PM10, value)
        text.startsWith("CO2") -> Pair(LimitPollutantType.CO2, value)
        else -> null
    }
}

/**
 * Truncates toward zero, then left-pads to four digits: 7.9 gives '0007', and 12345 stays '12345'.
 */
fun getFormattedLimitValue(s: Float): String {
    var formatted = s.toInt().toString()
    formatted = when (formatted.length) {
        1 -> "000$formatted"
        2 -> "00$formatted"
        3 -> "0$formatted"
        else -> formatted
    }
    return formatted
}

/**
 * A null or false device response leaves the decision to the version check.
 */
fun softwareSupportsMemoryTransfer(version: String?, deviceResponse: Boolean?): Boolean {
    return checkSupportForDataTransferViaVersion(version) || deviceResponse == true
}

private fun checkSupportForDataTransferViaVersion(version: String?): Boolean {
    // Requires major > 1, or major 1 with a minimum minor version per device type;
    // unknown device types and unparseable versions are treated as supported
    return try {
        // Keeps only digits and dots, so 'VPM1.12' becomes '1.12', which gives major 1 and minor
        // 12.0 and meets the VPM minimum of 12.
        val numericVersion = version!!.replace(Regex("[^0-9.]"), "")
        val major = numericVersion.split(".")[0].toInt()
        val minor = numericVersion.split(".")[1].toFloat()
        val minimumRequiredVersion = when {
            version.startsWith("VCCTH", true) -> 1f
            version.startsWith("VCTH", true) -> 2f
            version.startsWith("VPM", true) -> 12f
            else -> return true
        }
        major > 1 || (major == 1 && minor >= minimumRequiredVersion)
    } catch (e: Exception) {
        // A null version also ends up here through the !! above.
        Timber.d("Couldn't parse device software version - $version")
        true
    }
}
