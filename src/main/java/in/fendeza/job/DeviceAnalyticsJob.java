/*
 * Reports the current number of monitors and stations held by the device manager as two analytics
 * metrics, all on the calling thread.
 */
package in.fendeza.job;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import in.fendeza.app.DeviceManager;
import in.fendeza.utils.FirebaseAnalyticsLogger;

public class DeviceAnalyticsJob extends JobService {
    public static final String TAG = DeviceAnalyticsJob.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        int numOfDevices = DeviceManager.getInstance().getDeviceHashMap().size();
        int numOfStations = DeviceManager.getInstance().getAddedStations().size();
        FirebaseAnalyticsLogger
                .getInstance(getApplicationContext())
                .logMetric("monitor", numOfDevices);
        FirebaseAnalyticsLogger
                .getInstance(getApplicationContext())
                .logMetric("station", numOfStations);

        // False tells the dispatcher all work is done, so jobFinished is never needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // True asks for a retry if the system stops the job.
        return true;
    }
}
