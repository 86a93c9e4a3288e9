/*
 * Converts an API device or monitor-info object into a Monitor database entity, copying its id and
 * name fields.
 */
package `in`.fendeza.data.database.util

import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.data.database.entity.Monitor

fun getMonitorEntity(device: Device): Monitor {
    return Monitor(
        deviceId = device.id,
        deviceName = device.name,
        macId = device.macId
    )
}

/**
 * Monitor info supplies no MAC id, so macId is not passed here.
 */
fun getMonitorEntity(info: MonitorInfo): Monitor {
    return Monitor(
        deviceId = info.deviceUid,
        deviceName = info.deviceName
    )
}
