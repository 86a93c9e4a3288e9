/*
 * Lists the date-range choices for filtering journeys.
 */
package `in`.fendeza.ui.devicedetail.journey

enum class FilterTab{
    TODAY, LAST7, LAST30, CUSTOM
}
