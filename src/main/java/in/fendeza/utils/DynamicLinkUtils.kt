/*
 * Builds short Firebase Dynamic Links that share a device, its energy view or the leaderboard, and
 * turns incoming dynamic links back into app actions. Each builder puts the same base URL and
 * APP_SHARE_PATH in front of its own share path, and the two device builders add the device id and
 * name as query parameters. Results arrive later through LinkInterface once the link service task
 * completes. consumeDynamicLink takes the link out of an Intent and passes it to handleDeepLink,
 * which matches its last path segment against the same constants and posts a sticky EventBus
 * event. The builders and the handler must therefore agree on every path and parameter constant.
 */
package `in`.fendeza.utils

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import `in`.fendeza.api.model.Device
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.event.CallbackEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class DynamicLinkUtils {

    /**
     * Callback for the builders: for each build request, exactly one of success or failure is
     * called, from the task's completion listener.
     */
    interface LinkInterface {
        fun success(link: String)
        fun failure(exception: Exception)
    }

    companion object {

        /**
         * Builds the device deep link, for example deviceUid "abc" and name "Living Room" give the
         * path app_share/device_share_v1 with share_device_name and share_device_id parameters.
         * Spaces are first replaced with "%20", and handleDeepLink turns "%20" back into spaces
         * after getQueryParameter has decoded the value. The Android and iOS minimum versions and
         * the social preview title, image and empty description travel with the link.
         */
        fun getDeviceShareLink(deviceUid: String, deviceName: String, linkInterface: LinkInterface) {
            val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setDynamicLinkDomain(DYNAMIC_LINK_DOMAIN)
                    .setLink(Uri.parse(APP_BASE_URL).buildUpon()
                            .appendPath(APP_SHARE_PATH)
                            .appendPath(DEVICE_SHARE_PATH)
                            .appendQueryParameter(DEVICE_NAME_PARAM, deviceName.replace(" ", "%20"))
                            .appendQueryParameter(DEVICE_ID_PARAM, deviceUid)
                            .build())
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(ANDROID_DEVICE_SHARE_MIN_VERSION)
                            .build())
                    .setIosParameters(DynamicLink.IosParameters.Builder(IOS_PACKAGE_NAME)
                            .setAppStoreId(IOS_APP_STORE_ID)
                            .setMinimumVersion(IOS_DEVICE_SHARE_MIN_VERSION)
                            .build())
                    .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder()
                            .setTitle("Share link for skyloom monitor - %s".format(deviceName))
                            .setDescription("")
                            .setImageUrl(Uri.parse(FENDEZA_IMAGE_URL_LINK))
                            .build())
            // The short link is made by a network call and is not ready when this method returns.
            // Without an executor, the listener runs on the main thread.
            dynamicLink.buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val shortLink = task.result?.shortLink.toString()
                            Timber.d("Shortlink generated for deviceId - %s - %s", deviceUid, shortLink)
                            linkInterface.success(shortLink)
                        } else {
                            // A failed task that carries no exception still reaches failure with a
                            // placeholder, so the callback always gets a non-null Exception.
                            linkInterface.failure(task.exception ?: Exception("Null exception"))
                        }
                    }
        }

        /**
         * Same as the device link, but ENERGY_SHARE_PATH makes handleDeepLink post
         * ENERGY_SHARE_EVENT and never add the device to DeviceManager2.
         */
        fun getEnergyShareLink(deviceUid: String, deviceName: String, linkInterface: LinkInterface) {
            // Apart from ENERGY_SHARE_PATH, every setting matches getDeviceShareLink, so a change
            // to the shared link settings has to be made in both builders.
            val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setDynamicLinkDomain(DYNAMIC_LINK_DOMAIN)
                    .setLink(Uri.parse(APP_BASE_URL).buildUpon()
                            .appendPath(APP_SHARE_PATH)
                            .appendPath(ENERGY_SHARE_PATH)
                            .appendQueryParameter(DEVICE_NAME_PARAM, deviceName.replace(" ", "%20"))
                            .appendQueryParameter(DEVICE_ID_PARAM, deviceUid)
                            .build())
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(ANDROID_DEVICE_SHARE_MIN_VERSION)
                            .build())
                    .setIosParameters(DynamicLink.IosParameters.Builder(IOS_PACKAGE_NAME)
                            .setAppStoreId(IOS_APP_STORE_ID)
                            .setMinimumVersion(IOS_DEVICE_SHARE_MIN_VERSION)
                            .build())
                    .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder()
                            .setTitle("Share link for skyloom monitor - %s".format(deviceName))
                            .setDescription("")
                            .setImageUrl(Uri.parse(FENDEZA_IMAGE_URL_LINK))
                            .build())
            dynamicLink.buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val shortLink = task.result?.shortLink.toString()
                            Timber.d("Shortlink generated for deviceId - %s - %s", deviceUid, shortLink)
                            linkInterface.success(shortLink)
                        } else {
                            linkInterface.failure(task.exception ?: Exception("Null exception"))
                        }
                    }
        }

        /**
         * The leaderboard link has no query parameters and no iOS parameters, and it uses its own
         * Android minimum version. The builder chain runs straight into buildShortDynamicLink.
         */
        fun getLeaderboardShareLink(linkInterface: LinkInterface) {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setDynamicLinkDomain(DYNAMIC_LINK_DOMAIN)
                    .setLink(Uri.parse(APP_BASE_URL).buildUpon()
                            .appendPath(APP_SHARE_PATH)
                            .appendPath(LEADERBOARD_SHARE_PATH)
                            .build())
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(ANDROID_LEADERBOARD_SHARE_MIN_VERSION)
                            .build())
                    .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder()
                            .setTitle("Skyloom - Breathe well, Live well.")
                            .setDescription("")
                            .setImageUrl(Uri.parse(FENDEZA_IMAGE_URL_LINK))
                            .build())
                    .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val shortLink = task.result?.shortLink.toString()
                            linkInterface.success(shortLink)
                        } else {
                            // As in the device builders, a null task exception is replaced so that
                            // failure always gets an Exception.
                            linkInterface.failure(task.exception ?: Exception("Unknown excpetion"))
                        }
                    }
        }

        /**
         * Gets the dynamic link data for the Intent. A success with null data, meaning the Intent
         * holds no dynamic link, does nothing.
         */
        fun consumeDynamicLink(intent: Intent) {
            val pendingLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            pendingLinkData.addOnSuccessListener { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val link = pendingDynamicLinkData.link
                    Timber.d("Deep link consumed - %s", link)
                    // If the data has no link, the lambda returns early and handleDeepLink is not
                    // called.
                    handleDeepLink(link ?: return@addOnSuccessListener)
                }
            }
        }

        /**
         * Only the last path segment is matched, so the host and APP_SHARE_PATH are not checked.
         * For example, ".../app_share/energy_share_v1?share_device_id=abc" selects the energy
         * branch, and an unknown segment matches no branch and does nothing. The events are posted
         * as sticky, so a subscriber that registers after the link is handled still receives the
         * last one.
         */
        internal fun handleDeepLink(link: Uri) {
            val lastPath = link.lastPathSegment ?: return
            when (lastPath) {
                DEVICE_SHARE_PATH -> {
                    // Without a device id the branch stops before any state change. A missing name
                    // falls back to the id.
                    val deviceId = link.getQueryParameter(DEVICE_ID_PARAM) ?: return
                    val deviceName = link.getQueryParameter(DEVICE_NAME_PARAM)?.replace("%20", " ") ?: deviceId
                    // The device is stored before the sticky event is posted, so it is already in
                    // DeviceManager2 when subscribers receive MONITOR_SHARE_EVENT.
                    DeviceManager2.getInstance().addDevice(deviceId,
                            deviceName, "")
                    DeviceManager2.getInstance().resetDirty()
                    EventBus.getDefault().postSticky(CallbackEvent(CallbackEvent.MONITOR_SHARE_EVENT, Device(deviceId, deviceName)))
                    // The monitor is added to SyncUtils only after the event has been posted.
                    SyncUtils.addMonitor(deviceId)
                }
                ENERGY_SHARE_PATH -> {
                    val deviceId = link.getQueryParameter(DEVICE_ID_PARAM) ?: return
                    val deviceName = link.getQueryParameter(DEVICE_NAME_PARAM)?.replace("%20", " ") ?: deviceId
                    EventBus.getDefault().postSticky(CallbackEvent(CallbackEvent.ENERGY_SHARE_EVENT, Device(deviceId, deviceName)))
                    // Like the device branch, this branch also passes the id to
                    // SyncUtils.addMonitor.
                    SyncUtils.addMonitor(deviceId)
                }
                LEADERBOARD_SHARE_PATH -> {
                    // The leaderboard event carries only its type and no payload.
                    EventBus.getDefault().postSticky(CallbackEvent<Any>(CallbackEvent.LEADERBOARD_SHARE_EVENT))
                }
            }
        }

        /**
         * These names are written into links that have already been handed out, and handleDeepLink
         * reads them back, so renaming them stops older links from resolving.
         */
        private const val DEVICE_ID_PARAM = "share_device_id"
        private const val DEVICE_NAME_PARAM = "share_device_name"

        private const val APP_BASE_URL = "http://share.example"
        private const val APP_SHARE_PATH = "app_share"
        /**
         * Share path values are compared exactly with the link's last path segment in
         * handleDeepLink.
         */
        private const val DEVICE_SHARE_PATH = "device_share_v1"

        private const val ANDROID_DEVICE_SHARE_MIN_VERSION = 86
        private const val ANDROID_LEADERBOARD_SHARE_MIN_VERSION = 89
        private const val DYNAMIC_LINK_DOMAIN = "links.example"
        private const val FENDEZA_IMAGE_URL_LINK = "https://i.imgur.com/d8SE9FJ.png"
        private const val IOS_DEVICE_SHARE_MIN_VERSION = "9"
        private const val IOS_APP_STORE_ID = "YOUR_APP_STORE_ID"
        private const val IOS_PACKAGE_NAME = "in.fendeza"

        private const val ENERGY_SHARE_PATH = "energy_share_v1"
        private const val LEADERBOARD_SHARE_PATH = "leaderboard_share_v1"
    }
}
