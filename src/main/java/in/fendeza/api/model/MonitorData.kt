/*
 * Pairs info with optional recentData; only tag can be reassigned later.
 */
package `in`.fendeza.api.model

data class MonitorData(val info: MonitorInfo, val recentData: RecentData? = null, var tag: String = "")
