/*
 * Suspending HomeFragment extension that delegates to refreshMonitors, passing true.
 */
package `in`.fendeza.ui.home

internal suspend fun HomeFragment.refreshParameterMonitors() {
    refreshMonitors(true)
}
