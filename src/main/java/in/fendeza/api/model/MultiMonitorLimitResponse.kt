/*
 * Wraps an optional map of device limits keyed by string; data starts null and stays mutable.
 */
package `in`.fendeza.api.model

import java.util.HashMap

class MultiMonitorLimitResponse {
    var data: HashMap<String, DeviceLimits>? = null
}
