/*
 * Decides whether a device supports data transfer, from its software version or from a separate
 * check result.
 */
package `in`.fendeza.utils

import android.util.Log

private const val DATE_FORMAT_SPECIFIER = "createdDate"

private const val TAG = "UtilsKT"


fun checkDataTransferFeatureSupport(version: String?, dataCheckResponse: Boolean?): Boolean {
    // Elvis binds tighter than ||, so a null check result counts as false and a supported version
    // alone is enough.
    return checkDataTransferSupportViaVersion(version)
            || dataCheckResponse ?: false
}

private fun checkDataTransferSupportViaVersion(version: String?): Boolean {

    try {
        // Only digits and dots are kept, so VCTH1.2 gives major 1 and minor 2.0, which passes. A
        // null, unsplittable or unparsable version returns false.
        val cleanedVersion = version!!.replace("[^0-9.]".toRegex(), "")
        val firstDigit = cleanedVersion.split(".")[0].toInt()
        val secondDigit = cleanedVersion.split(".")[1].toFloat()

        return when {
            version.startsWith("VCCTH", true) -> {

                (firstDigit > 1
                        || firstDigit == 1 && secondDigit >= 1.0f)
            }
            version.startsWith("VCTH", true) -> {


                (firstDigit > 1
                        || firstDigit == 1 && secondDigit >= 2.0f)
            }
            version.startsWith("VPM", true) -> {
                (firstDigit > 1
                        || firstDigit == 1 && secondDigit >= 12.0f)
            }

            else -> false
        }
    } catch (e: Exception) {
        Log.d(TAG, "Couldn't parse device software version - $version")
        return false
    }
}
