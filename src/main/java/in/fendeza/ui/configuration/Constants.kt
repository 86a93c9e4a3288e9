/*
 * Shared constants for Wi-Fi list handling and a createdDate specifier.
 */
package `in`.fendeza.ui.configuration

const val WIFI_LIST_LIMIT_SIZE = 5
const val WIFI_ITEM_DEFAULT_VAL = "NODEF"

const val DATE_FORMAT_SPECIFIER = "createdDate"
