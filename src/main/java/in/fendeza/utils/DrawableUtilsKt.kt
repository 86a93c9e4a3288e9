/*
 * Turns a preference string and a severity number into Android drawable resource IDs through
 * stateless when-expressions, so callers can pass the result straight to resource setters. Most
 * lookups branch first on the preference: "IND" or null selects one table, and any other value
 * selects a second table that shifts the levels, so 2 picks the asset the first table uses for 3
 * and 5 picks an extra asset the first table never uses. No state is shared between the functions
 * and call order does not matter. The battery, girl-status and limit lookups ignore the preference
 * entirely.
 */
@file:JvmName("DrawableUtilsKt")

package `in`.fendeza.utils

import android.graphics.Color
import `in`.fendeza.R

/**
 * Maps AQI severity values and AQI preferences to drawable resources.
 */

fun getIndoorDetailBackground(aqiPreference: String?, severityValue: Int) = when {
    // A null preference falls into the same branch as "IND", so an unset preference gets this
    // table; values outside 1 to 6, including 0 and negatives, fall to the level-6 image.
    aqiPreference == "IND" || aqiPreference == null -> {
        when (severityValue) {
            1 -> R.drawable.indoor_1 // Good
            2 -> R.drawable.indoor_2 // Satisfactory
            3 -> R.drawable.indoor_3 // Moderate
            4 -> R.drawable.indoor_4 // Poor
            5 -> R.drawable.indoor_5 // Very Poor
            6 -> R.drawable.indoor_6 // Hazardous
            else -> R.drawable.indoor_6
        }
    }
    else -> {
        // For any other preference, severity is shifted: 2 picks indoor_3, 3 picks indoor_4, 4
        // picks indoor_5, and 5 picks indoor_7, which the first table never returns; only 1 and 6
        // match the first table.
        when (severityValue) {
            1 -> R.drawable.indoor_1       // Good
            2 -> R.drawable.indoor_3       // Moderate
            3 -> R.drawable.indoor_4       // Poor
            4 -> R.drawable.indoor_5       // Very Poor
            5 -> R.drawable.indoor_7       // Purple
            6 -> R.drawable.indoor_6       // Hazardous
            else -> R.drawable.indoor_6
        }
    }
}

/**
 * Mirrors getIndoorDetailBackground level for level with outdoor_monitor assets, including the
 * same fallback to level 6 and the same shift in the second table.
 */
fun getOutdoorDetailBackground(aqiPreference: String?, severityValue: Int) = when {
    aqiPreference == "IND" || aqiPreference == null -> {
        when (severityValue) {
            1 -> R.drawable.outdoor_monitor_1 // Good
            2 -> R.drawable.outdoor_monitor_2 // Satisfactory
            3 -> R.drawable.outdoor_monitor_3 // Moderate
            4 -> R.drawable.outdoor_monitor_4 // Poor
            5 -> R.drawable.outdoor_monitor_5 // Very Poor
            6 -> R.drawable.outdoor_monitor_6 // Hazardous
            else -> R.drawable.outdoor_monitor_6
        }
    }
    else -> {
        when (severityValue) {
            1 -> R.drawable.outdoor_monitor_1       // Good
            2 -> R.drawable.outdoor_monitor_3       // Moderate
            3 -> R.drawable.outdoor_monitor_4       // Poor
            4 -> R.drawable.outdoor_monitor_5       // Very Poor
            5 -> R.drawable.outdoor_monitor_7       // Purple
            6 -> R.drawable.outdoor_monitor_6       // Hazardous
            else -> R.drawable.outdoor_monitor_6
        }
    }
}

/**
 * Same mapping as getIndoorDetailBackground.
 */
fun getDetailBackground(aqiPreference: String?, severityValue: Int): Int = getIndoorDetailBackground(aqiPreference, severityValue)

/**
 * Unlike the detail backgrounds, severity is nullable here and a null or unmatched value yields
 * null rather than a fallback, so the result is Int? and callers must handle a missing icon.
 */
fun getStationNotificationDrawable(aqiPreference: String?, severityValue: Int?) = if (aqiPreference == "IND" || aqiPreference == null) {
    when (severityValue) {
        1 -> R.drawable.darkgreensmiley1
        2 -> R.drawable.lightgreensmiley2
        3 -> R.drawable.yellowsmiley3
        4 -> R.drawable.orangesmiley4
        5 -> R.drawable.lightredsmiley5
        6 -> R.drawable.darkredsmiley6
        else -> null
    }
} else {
    // Only this branch maps 7, to the same icon as 6; in the first branch 7 gives null.
    when (severityValue) {
        1 -> R.drawable.darkgreensmiley1
        2 -> R.drawable.yellowsmileyus
        3 -> R.drawable.orangesmileyus
        4 -> R.drawable.lightredsmileyus
        5 -> R.drawable.purplesmiley
        6 -> R.drawable.darkredsmiley6
        7 -> R.drawable.darkredsmiley6
        else -> null
    }
}

fun getDrawableColor(drawableInt: Int): Int {
    return Color.parseColor("#808080")
}

/**
 * Levels 0 to 5 each map to their own image; null, negative or values above 5 yield null, so 6
 * gives null rather than the highest level.
 */
fun getBatteryDrawable(battery: Int?): Int? {
    return when (battery) {
        0 -> R.drawable.battery0
        1 -> R.drawable.battery1
        2 -> R.drawable.battery2
        3 -> R.drawable.battery3
        4 -> R.drawable.battery4
        5 -> R.drawable.battery5
        else -> null
    }
}

/**
 * Status girl drawable for AQI severity.
 */
fun getStatusGirlDrawable(aqiSeverity: Int?) = when (aqiSeverity) {
    // There is no preference branch here; null, 0, 1 or anything above 7 falls to the level-1
    // image, and 7 shares the level-6 image.
    2 -> R.drawable.girl_status_satisfactory_2
    3 -> R.drawable.girl_status_moderate_3
    4 -> R.drawable.girl_status_poor_4
    5 -> R.drawable.girl_status_very_poor_5
    6 -> R.drawable.girl_status_hazardous_6
    7 -> R.drawable.girl_status_hazardous_6
    else -> R.drawable.girl_status_good_1
}

/**
 * Status background drawable for AQI severity and preference.
 */
fun getStatusBgDrawable(aqiPreference: String?, aqiSeverity: Int?) = if (aqiPreference == "IND" || aqiPreference == null) {
    // Here the default runs the other way from the detail backgrounds: null or unmatched severity,
    // such as 0 or 8, shows the level-1 background, while 6 and 7 share the level-6 background.
    when (aqiSeverity) {
        2 -> R.drawable.full_status_bg_satisfactory_2
        3 -> R.drawable.full_status_bg_moderate_3
        4 -> R.drawable.full_status_bg_poor_4
        5 -> R.drawable.full_status_bg_very_poor_5
        6, 7 -> R.drawable.full_status_bg_hazardous_6
        else -> R.drawable.full_status_bg_good_1
    }
} else {
    // Same shift as the detail backgrounds: 2 shows the level-3 background, 4 the level-5 one, and
    // 5 the purple one.
    when (aqiSeverity) {
        2 -> R.drawable.full_status_bg_moderate_3
        3 -> R.drawable.full_status_bg_poor_4
        4 -> R.drawable.full_status_bg_very_poor_5
        5 -> R.drawable.full_status_bg_purple
        6, 7 -> R.drawable.full_status_bg_hazardous_6
        else -> R.drawable.full_status_bg_good_1
    }
}

/**
 * Same tables and level-1 default as getStatusBgDrawable, with half_status assets; keep the two in
 * step when adding a level.
 */
fun getStatusHalfBgDrawable(aqiPreference: String?, aqiSeverity: Int?) = if (aqiPreference == "IND" || aqiPreference == null) {
    when (aqiSeverity) {
        2 -> R.drawable.half_status_bg_satisfactory_2
        3 -> R.drawable.half_status_bg_moderate_3
        4 -> R.drawable.half_status_bg_poor_4
        5 -> R.drawable.half_status_bg_very_poor_5
        6, 7 -> R.drawable.half_status_bg_hazardous_6
        else -> R.drawable.half_status_bg_good_1
    }
} else {
    when (aqiSeverity) {
        2 -> R.drawable.half_status_bg_moderate_3
        3 -> R.drawable.half_status_bg_poor_4
        4 -> R.drawable.half_status_bg_very_poor_5
        5 -> R.drawable.half_status_bg_purple
        6, 7 -> R.drawable.half_status_bg_hazardous_6
        else -> R.drawable.half_status_bg_good_1
    }
}

/**
 * Same tables again with map_status assets, so a null severity also shows the level-1 background.
 */
fun getMapStatusBgDrawable(aqiPreference: String?, aqiSeverity: Int?) = if (aqiPreference == "IND" || aqiPreference == null) {
    when (aqiSeverity) {
        2 -> R.drawable.map_status_bg_satisfactory_2
        3 -> R.drawable.map_status_bg_moderate_3
        4 -> R.drawable.map_status_bg_poor_4
        5 -> R.drawable.map_status_bg_very_poor_5
        6, 7 -> R.drawable.map_status_bg_hazardous_6
        else -> R.drawable.map_status_bg_good_1
    }
} else {
    when (aqiSeverity) {
        2 -> R.drawable.map_status_bg_moderate_3
        3 -> R.drawable.map_status_bg_poor_4
        4 -> R.drawable.map_status_bg_very_poor_5
        5 -> R.drawable.map_status_bg_purple
        6, 7 -> R.drawable.map_status_bg_hazardous_6
        else -> R.drawable.map_status_bg_good_1
    }
}

/**
 * Same preference split with manage_monitor assets; the second table's 5 picks manage_monitor_7,
 * the only use of that asset in the manage lookups.
 */
fun getManageStatusBgDrawable(aqiPreference: String?, aqiSeverity: Int?) = if (aqiPreference == "IND" || aqiPreference == null) {
    when (aqiSeverity) {
        2 -> R.drawable.manage_monitor_2
        3 -> R.drawable.manage_monitor_3
        4 -> R.drawable.manage_monitor_4
        5 -> R.drawable.manage_monitor_5
        6, 7 -> R.drawable.manage_monitor_6
        else -> R.drawable.manage_monitor_1
    }
} else {
    when (aqiSeverity) {
        2 -> R.drawable.manage_monitor_3
        3 -> R.drawable.manage_monitor_4
        4 -> R.drawable.manage_monitor_5
        5 -> R.drawable.manage_monitor_7
        6, 7 -> R.drawable.manage_monitor_6
        else -> R.drawable.manage_monitor_1
    }
}

/**
 * Limit type 1 picks the level-3 background and 2 picks level 5; anything else, including 0 or
 * negatives, picks level 1.
 */
fun getManageStatusBgDrawableOnLimit(limitTpye: Int) = when (limitTpye) {
    1 -> R.drawable.manage_monitor_3
    2 -> R.drawable.manage_monitor_5
    else -> R.drawable.manage_monitor_1
}

/**
 * This overload adds isOutdoor, which swaps between the outdoor_monitor and indoor asset at the
 * same level, so limit 2 with isOutdoor false gives indoor_5.
 */
fun getManageStatusBgDrawableOnLimit(limitTpye: Int, isOutdoor: Boolean) = when (limitTpye) {
    1 -> if (isOutdoor) R.drawable.outdoor_monitor_3 else R.drawable.indoor_3
    2 -> if (isOutdoor) R.drawable.outdoor_monitor_5 else R.drawable.indoor_5
    else -> if (isOutdoor) R.drawable.outdoor_monitor_1 else R.drawable.indoor_1
}
