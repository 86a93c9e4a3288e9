/*
 * Request code that AddDeviceByIDActivity matches in onActivityResult to end the flow.
 */
package `in`.fendeza.ui

const val RC_MONITOR_INFO = 101
