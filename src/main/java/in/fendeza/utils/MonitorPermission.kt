/*
 * Writes a device's permission into a shared ref. The project cards come from the repository in an
 * async child of the receiver scope and are awaited, and the first card whose device or energy
 * UIDs contain the id supplies the value.
 */
package `in`.fendeza.utils

import android.content.Context
import `in`.fendeza.api.model.projects.Permission
import `in`.fendeza.data.database.entity.ProjectCardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.fetchMonitorPermission(
    permission: Ref.ObjectRef<Permission?>, context: Context, deviceId: String
) {
    val job = async {
        provideRepository(context.applicationContext).getProjectCard()
    }
    job.await().filter { projectCardData: ProjectCardData ->
        projectCardData.deviceUids!!.contains(deviceId) || projectCardData.energyUids!!.contains(
            deviceId
        )
    }.run {
        // keep the current permission when no project card holds the device
        if (isNotEmpty()) permission.element = this.first().permission
    }
}
