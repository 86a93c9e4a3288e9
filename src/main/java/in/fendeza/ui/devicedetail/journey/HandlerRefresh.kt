/*
 * Creates a Handler on the calling thread's Looper, throwing when absent.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.os.Handler
import android.os.Looper

internal fun createRefreshHandler(): Handler = Handler(Looper.myLooper()!!)
