/*
 * Keeps the signed-in user's monitors, stations, profile name and survey answers in step with the
 * backend. Most requests first obtain a Firebase id token through fetchUserIdToken and are only
 * sent inside its success callback, so they are asynchronous, and a missing user or failed token
 * fetch usually ends them with no report to the caller. fetchMonitorsAndDevices runs
 * FetchMonitorsAndDeviceTask, which downloads the server's monitor and station lists, diffs them
 * against DeviceManager2, merges them in and posts sticky EventBus events. Two static fields hold
 * shared state: mTask tracks the running fetch so an equal request is not repeated, and
 * syncInProgress marks monitor ids whose upload after configuration is still outstanding.
 */
package in.fendeza.utils;

import android.os.AsyncTask;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;

import in.fendeza.api.FendezaApi;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponseV2;
import in.fendeza.api.model.AddDevicesBody;
import in.fendeza.api.model.Device;
import in.fendeza.api.model.DeviceDiffResult;
import in.fendeza.api.model.IdToken;
import in.fendeza.api.model.ListMonitors;
import in.fendeza.api.model.ListSavedStations;
import in.fendeza.api.model.MonitorInfo;
import in.fendeza.api.model.SurveyItem;
import in.fendeza.api.model.SurveyResponse;
import in.fendeza.api.model.UserDeviceBody;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.UserCacheManager;
import in.fendeza.event.CallbackEvent;
import in.fendeza.ui.auth.SyncConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SyncUtils {

    /**
     * Ids of recently configured monitors whose upload is in flight. An id is added before its
     * request and removed only on success or on the failures handled in
     * syncMonitorsAfterConfiguration, so a second call in the meantime skips it.
     */
    private static final Set<String> syncInProgress = new HashSet<>();

    /**
     * The fetch task currently running, or null. It is set in fetchMonitorsAndDevices and cleared
     * when the task finishes or is cancelled, letting repeated calls with the same token and
     * postDiff reuse it.
     */
    private static FetchMonitorsAndDeviceTask mTask;

    /**
     * Delivers the current user's Firebase id token to the listener. getIdToken(false) does not
     * force a refresh, and the listener runs later when the task completes. With nobody signed in,
     * failure is called at once, before this method returns.
     */
    public static void fetchUserIdToken(final OnIdTokenFetchListener listener) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            Timber.d("Fetching user's %s idToken", currentUser.getUid());
            currentUser.getIdToken(false)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Timber.d("Id token received");
                            listener.success(task.getResult().getToken());
                        } else {
                            Timber.d("Failed to fetch idToken");
                            listener.failure(task.getException());
                        }
                    });
        } else {
            listener.failure(new Exception("No user logged in"));
        }
    }

    /**
     * Uploads a whole set of monitor ids in one request. The fetched token is not put in the body,
     * which carries just the ids copied into an ArrayList. A null or empty set sends nothing, and
     * NullListener drops the response.
     */
    public static void addAllDevices(final Set<String> monitorIdSet) {
        Timber.d("Adding user's monitors to the server");
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                if (monitorIdSet != null && !monitorIdSet.isEmpty()) {
                    FendezaAuthApi.getInstance()
                            .getService()
                            .addMonitors(new AddDevicesBody(new ArrayList<>(monitorIdSet)))
                            .enqueue(new NullListener());
                }
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }

    /**
     * Same pattern as addAllDevices for station ids, sent through addStations.
     */
    public static void addAllStations(final Set<String> stationIdSet) {
        Timber.d("Adding user's stations to the server");
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                if (stationIdSet != null && !stationIdSet.isEmpty()) {
                    FendezaAuthApi.getInstance()
                            .getService()
                            .addStations(new AddDevicesBody(new ArrayList<>(stationIdSet)))
                            .enqueue(new NullListener());
                }
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }

    /**
     * Registers one station. Unlike the bulk calls, the token travels inside the UserDeviceBody
     * along with the id, and a failed token fetch is only logged.
     */
    public static void addStation(final String deviceId) {
        Timber.d("Adding station %s to the server", deviceId);
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                FendezaAuthApi.getInstance()
                        .getService()
                        .addStation(new UserDeviceBody(idToken, deviceId))
                        .enqueue(new NullListener());
            }

            @Override
            public void failure(Exception E) {
                Timber.d("Failed to add station");
            }
        });
    }

    /**
     * Registers one monitor with the token in the body, and ignores both token and request
     * failures. The private overload below reports the outcome instead.
     */
    public static void addMonitor(final String deviceId) {
        Timber.d("Adding monitor %s to the server", deviceId);
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                FendezaAuthApi.getInstance()
                        .getService()
                        .addDevice(new UserDeviceBody(idToken, deviceId))
                        .enqueue(new NullListener());
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }

    /**
     * Same request as addMonitor(String), but the result goes to the caller. If the token fetch
     * fails, no request is sent and the callback's onFailure runs with a null call.
     */
    private static void addMonitor(final String deviceId, Callback<APIResponseV2> callback) {
        Timber.d("Adding monitor %s to the server", deviceId);
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                FendezaAuthApi.getInstance()
                        .getService()
                        .addDevice(new UserDeviceBody(idToken, deviceId))
                        .enqueue(callback);
            }

            @Override
            public void failure(Exception E) {
                callback.onFailure(null, E);
            }
        });
    }

    /**
     * Removes a station link on the server, sending the token and id in the body, and ignores the
     * response.
     */
    public static void deleteStation(final String deviceId) {
        Timber.d("Deleting station %s to the server", deviceId);
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                FendezaAuthApi.getInstance()
                        .getService()
                        .deleteStation(new UserDeviceBody(idToken, deviceId))
                        .enqueue(new NullListener());
            }

            @Override
            public void failure(Exception E) {
                Timber.d("Failed to delete station");
            }
        });
    }

    /**
     * Removes a monitor by sending a JSON object with a single deviceUid property. The object is
     * built before the token fetch and the token is not added to it, so the fetch only decides
     * whether the request goes out.
     */
    public static void deleteMonitor(final String deviceId) {
        Timber.d("Deleting monitor %s to the server", deviceId);
        JsonObject obj = new JsonObject();
        obj.addProperty("deviceUid", deviceId);
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                FendezaAuthApi.getInstance()
                        .getService()
                        .deleteDevice(obj)
                        .enqueue(new NullListener());
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }

    /**
     * Starts a FetchMonitorsAndDeviceTask unless one is already running for the same token and
     * postDiff. postDiff decides whether the computed DeviceDiffResult is posted as a sticky
     * event.
     */
    public static void fetchMonitorsAndDevices(final boolean postDiff) {
        Timber.d("Fetching all devices and monitors of the user from server ");
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                // !mTask.getPostDiff() == postDiff parses as (!getPostDiff()) == postDiff, which
                // is true when the two flags differ. For example, a running task with false and a
                // call with true gives true == true, so a new task starts.
                if (mTask == null || !mTask.getIdToken().equals(idToken)
                        || !mTask.getPostDiff() == postDiff) {
                    mTask = new FetchMonitorsAndDeviceTask(idToken, postDiff);
                    mTask.execute();
                }
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }

    /**
     * Registers the signed-in user with the backend, then sets the name if one was given. The name
     * update follows any HTTP response, error statuses included, because Retrofit calls onResponse
     * for those; a network failure skips it.
     */
    public static void addUser(String name) {
        SyncUtils.fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                FendezaAuthApi.getInstance()
                        .getService()
                        .addFirebaseUser(new IdToken(idToken))
                        .enqueue(new Callback<APIResponseV2>() {
                            @Override
                            public void onResponse(Call<APIResponseV2> call,
                                                   Response<APIResponseV2> response) {
                                if (name != null) {
                                    SyncUtils.updateUserName(name);
                                }
                            }

                            @Override
                            public void onFailure(Call<APIResponseV2> call, Throwable t) {
                            }
                        });
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }

    /**
     * Sends a JSON object with a single name property to update the profile name. The token fetch
     * only decides whether the request is sent.
     */
    public static void updateUserName(String name) {
        SyncUtils.fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                JsonObject object = new JsonObject();
                object.addProperty("name", name);
                FendezaAuthApi.getInstance()
                        .getService()
                        .updateFirebaseUserName(object)
                        .enqueue(new NullListener());
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }


    /**
     * Packs the email and both maps into the dialog's arguments Bundle under fixed keys. HashMap
     * is taken rather than Map because putSerializable needs a Serializable.
     */
    public static SyncConfirmDialog buildSyncConfirmDialog(String userEmail,
                                                           HashMap<String, Device> monitors,
                                                           HashMap<String, StationEntity> stations) {
        SyncConfirmDialog dialog = new SyncConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_email_key", userEmail);
        bundle.putSerializable("extra_monitor_list", monitors);
        bundle.putSerializable("extra_station_list", stations);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Uploads MonitorInfo for each known monitor that has a MAC id and has not been marked
     * updated. The loop runs on a new thread, and each request is subscribed on the io scheduler.
     */
    public static void updateMonitorInfo() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (Device device : DeviceManager2.getInstance().getDeviceHashMap().values()) {
                    String deviceId = device.getId();
                    String macId = device.getMacId();

                    // Skipping marked devices keeps repeated calls from resending, and a device
                    // with a null or empty MAC id is left for a later call.
                    if (DeviceManager2.isMonitorInfoUpdated(deviceId)
                            || (macId == null || macId.isEmpty())) {
                        continue;
                    }

                    MonitorInfo monitorInfo = new MonitorInfo(device);
                    updateMonitorInfo(monitorInfo);
                }
            }
        }.start();
    }

    /**
     * Sends one MonitorInfo and handles the result on the main thread. A non-null reply marks the
     * device updated in DeviceManager2. An error is swallowed and leaves the device unmarked, so
     * the next updateMonitorInfo() tries again.
     */
    private static void updateMonitorInfo(MonitorInfo monitorInfo) {
        Timber.d("Updating monitor info - %s", monitorInfo);
        String deviceId = monitorInfo.getDeviceUid();
        // A missing device id would leave nothing to mark afterwards, so no request is made.
        if (deviceId == null || deviceId.isEmpty()) {
            Timber.d("DeviceId is null|empty - %s", monitorInfo.getDeviceUid());
            return;
        }
        FendezaAuthApi.getInstance()
                .getService()
                .updateMonitorInfo(monitorInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (v != null) {
                        String id = monitorInfo.getDeviceUid();
                        Timber.d("Monitor info updated - %s", id);
                        DeviceManager2.setMonitorInfoUpdated(id);
                    }
                }, e -> {
                });
    }

    /**
     * Fetches survey questions through FendezaApi rather than the auth service, with the token in
     * an IdToken body, then caches them per user and announces them.
     */
    public static void fetchSurveyQuestions() {
        fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                FendezaApi.getInstance()
                        .getService()
                        .getSurveyQuestions(new IdToken(idToken))
                        .enqueue(new Callback<SurveyResponse>() {
                            @Override
                            public void onResponse(Call<SurveyResponse> call,
                                                   Response<SurveyResponse> response) {
                                SurveyResponse surveyResponse = response.body();
                                FirebaseUser currentUser =
                                        FirebaseAuth.getInstance().getCurrentUser();
                                // The uid is read when the reply arrives, so the questions are
                                // stored for whoever is signed in at that moment, and a sign-out
                                // in between drops them.
                                String uid = currentUser == null ? null : currentUser.getUid();

                                if (surveyResponse == null || uid == null
                                        || surveyResponse.getQuestions() == null) {
                                    return;
                                }

                                UserCacheManager.getInstance()
                                        .storeUserQuestions(uid, surveyResponse.getQuestions());

                                // The event is sticky, so a subscriber that registers after this
                                // point still receives NEW_QUESTIONS_EVENT.
                                EventBus.getDefault()
                                        .postSticky(new CallbackEvent<>(CallbackEvent.NEW_QUESTIONS_EVENT));
                            }

                            @Override
                            public void onFailure(Call<SurveyResponse> call, Throwable t) {

                            }
                        });
            }

            @Override
            public void failure(Exception E) {
            }
        });
    }

    /**
     * Sends the answers wrapped in a SurveyResponse that also carries the token, and ignores the
     * reply.
     */
    public static void postSurveyQuestions(final List<SurveyItem> surveyItems) {
        SyncUtils.fetchUserIdToken(new OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                SurveyResponse response = new SurveyResponse();
                response.setIdToken(idToken);
                response.setQuestions(surveyItems);
                FendezaApi.getInstance()
                        .getService()
                        .postSurveyQuestions(response)
                        .enqueue(new NullListener());
            }

            @Override
            public void failure(Exception E) {

            }
        });
    }

    /**
     * Uploads each monitor recorded as recently configured, one request per id. syncInProgress
     * stops an id from being sent twice while a request is outstanding, for example when this runs
     * again before the first response.
     */
    public static void syncMonitorsAfterConfiguration() {
        HashMap<String, Device> recentlyConfiguredMonitors =
                DeviceManager2.getInstance().getRecentlyConfiguredMonitors();

        Set<Map.Entry<String, Device>> entries = recentlyConfiguredMonitors.entrySet();
        for (Map.Entry<String, Device> entry : entries) {
            String id = entry.getKey();
            if (syncInProgress.contains(id)) {
                continue;
            }
            syncInProgress.add(id);

            addMonitor(id, new Callback<APIResponseV2>() {
                @Override
                public void onResponse(Call<APIResponseV2> call,
                                       Response<APIResponseV2> response) {
                    APIResponseV2 apiResponse = response.body();
                    // Only a body whose status field is 200 counts as success, and then the id
                    // leaves both the recently configured map and syncInProgress. A non-200 status
                    // or a null body leaves it in both.
                    if (apiResponse != null && apiResponse.getStatus() == 200) {
                        DeviceManager2.getInstance().removeRecentlyConfiguredMonitor(id);
                        syncInProgress.remove(id);
                    }
                }

                @Override
                public void onFailure(Call<APIResponseV2> call, Throwable t) {
                    // Only a missing host (no network) or a failed token fetch (null call) frees
                    // the id for a retry. Other failures keep it marked.
                    if (t instanceof UnknownHostException || call == null) {
                        syncInProgress.remove(id);
                    }
                }
            });
        }
    }

    /**
     * Downloads the user's monitors and saved stations off the main thread and applies them on the
     * main thread. Each instance is tied to one token and postDiff value, which
     * fetchMonitorsAndDevices compares before starting another.
     */
    public static class FetchMonitorsAndDeviceTask extends AsyncTask<String, Void, FetchMonitorsAndDeviceTask.Result> {

        private final String idToken;
        private final boolean postDiff;

        FetchMonitorsAndDeviceTask(String idToken, boolean postDiff) {
            this.idToken = idToken;
            this.postDiff = postDiff;
        }

        /**
         * The varargs params are not used, since execute() is called with none. Each call blocks
         * this background thread in turn, and a NullPointerException is swallowed just like an
         * IOException.
         */
        @Override
        protected Result doInBackground(String... params) {
            ListMonitors monitorList = new ListMonitors();
            ListSavedStations savedStations = new ListSavedStations();
            // On IOException a list keeps its empty default. A null body is replaced with an empty
            // list by Result.
            try {
                monitorList =
                        FendezaAuthApi.getInstance()
                                .getService()
                                .getUserDevices(new IdToken(idToken))
                                .execute()
                                .body();
            } catch (IOException | NullPointerException e) {
            }
            try {
                savedStations =
                        FendezaAuthApi.getInstance()
                                .getService()
                                .getUserStations(new IdToken(idToken))
                                .execute()
                                .body();
            } catch (IOException | NullPointerException e) {
            }
            return new Result(monitorList, savedStations);
        }

        @Override
        protected void onPostExecute(Result param) {
            // Cleared first, so a fetch requested from here on starts a fresh task.
            mTask = null;
            // The diff is computed before updateDevices and updateStations merge the server lists,
            // so it compares the server ids with local state as it stood before this sync.
            DeviceDiffResult deviceDiffResult = computeDeviceDiff(param);
            if (postDiff) {
                EventBus.getDefault().postSticky(deviceDiffResult);
            }

            boolean hasUpdated = false;

            // Result never holds null lists, so these checks always pass, and an empty list from a
            // failed fetch is still passed on.
            if (param.getMonitorList() != null) {
                hasUpdated =
                        DeviceManager2.getInstance()
                                .updateDevices(param.getMonitorList().getMap(), false);
            }

            if (param.getSavedStations() != null) {
                // |= does not short-circuit, so stations are updated even when monitors already
                // changed, and the event fires if either changed.
                hasUpdated |=
                        DeviceManager2.getInstance()
                                .updateStations(param.getSavedStations().getIdSet());
            }

            if (hasUpdated) {
                Timber.d("Change observed in stations or monitors, hence posting " +
                        "DEVICE_SYNC_EVENT");
                EventBus.getDefault().postSticky(new CallbackEvent<>(CallbackEvent.DEVICE_SYNC_EVENT));
            }
            // Runs on every completion, whether or not anything changed.
            DeviceManager2.getInstance().removeInactiveStations();
        }

        /**
         * Without this, a cancelled task would stay in mTask and block new fetches with the same
         * token and postDiff.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            mTask = null;
        }

        String getIdToken() {
            return idToken;
        }

        boolean getPostDiff() {
            return postDiff;
        }

        /**
         * Pairs the two lists. The constructor replaces a null list with an empty one, so the
         * field initialisers are always overwritten and the getters never return null.
         */
        class Result {
            private ListMonitors monitorList = new ListMonitors();
            private ListSavedStations savedStations = new ListSavedStations();

            Result(ListMonitors monitorList, ListSavedStations savedStations) {
                this.monitorList = monitorList == null ? new ListMonitors() : monitorList;
                this.savedStations = savedStations == null
                        ? new ListSavedStations() : savedStations;
            }

            ListMonitors getMonitorList() {
                return monitorList;
            }

            ListSavedStations getSavedStations() {
                return savedStations;
            }
        }

        /**
         * Asks DeviceManager2 to compare local monitors and stations with the server's ids, and
         * returns both maps in one DeviceDiffResult.
         */
        private DeviceDiffResult computeDeviceDiff(Result param) {
            ListMonitors monitors = param.getMonitorList();
            Set<String> monitorIdSet = new HashSet<>();
            Set<String> savedStationIdSet = new HashSet<>();
            if (monitors != null) {
                monitorIdSet = monitors.getMonitorIds();
            }

            ListSavedStations savedStations = param.getSavedStations();
            if (savedStations != null) {
                savedStationIdSet = savedStations.getIds();
            }

            // Monitors and stations are compared against the ids the server returned; an empty set
            // is passed when none were returned.
            HashMap<String, Device> monitorDiff = DeviceManager2.getInstance().getMonitorDiff(
                    monitorIdSet);
            HashMap<String, StationEntity> stationDiff = DeviceManager2.getInstance().getStationDiff(
                    savedStationIdSet);

            return new DeviceDiffResult(monitorDiff, stationDiff);
        }
    }

    /**
     * Callback for fire-and-forget requests: it discards both responses and failures.
     */
    public static class NullListener implements Callback<APIResponseV2> {

        @Override
        public void onResponse(Call<APIResponseV2> call,
                               Response<APIResponseV2> response) {
        }

        @Override
        public void onFailure(Call<APIResponseV2> call, Throwable t) {
        }
    }

    /**
     * Result of fetchUserIdToken. success gets the token string; failure gets the task's
     * exception, or a "No user logged in" exception when nobody is signed in.
     */
    public interface OnIdTokenFetchListener {
        void success(String idToken);
        void failure(Exception E);
    }
}
