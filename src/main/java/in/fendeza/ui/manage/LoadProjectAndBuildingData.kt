/*
 * Loads cached project and building cards for a signed-in user, or wipes cached data when nobody
 * is signed in. Results come back through the two ObjectRef holders, not a return value, so the
 * caller reads their element after the call. The holders stay unchanged when the user is signed
 * out or when there is no application context.
 */
package `in`.fendeza.ui.manage

import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.utils.provideRepository
import kotlin.jvm.internal.Ref

internal suspend fun loadProjectAndBuildingData(
    activity: MonitorManagerActivity,
    indoorBuildingData: Ref.ObjectRef<List<IndoorBuildingCard>?>,
    projectCardData: Ref.ObjectRef<List<ProjectCardData>?>
) {
    // Signed out: the in-memory monitor cache is purged and the stored indoor and project cards
    // are deleted.
    if (FirebaseAuth.getInstance().currentUser == null) {
        DeviceManager2.getInstance().purgeMonitorCache()
        if (activity.applicationContext != null) {
            provideRepository(activity.applicationContext).deleteAllIndoorCard()
            provideRepository(activity.applicationContext).deleteAllProjectCard()
        }
    } else {
        // postValue lets these updates be issued off the main thread.
        activity.viewModel.monitorEntities.postValue(DeviceManager2.getInstance().monitorHashMap)
        activity.viewModel.energyEntities.postValue(DeviceManager2.getInstance().energyHashMap)
        if (activity.applicationContext != null) {
            indoorBuildingData.element =
                provideRepository(activity.applicationContext).getIndoorCard()
            projectCardData.element =
                provideRepository(activity.applicationContext).getProjectCard()
        }
    }
}
