// Stand-in for com.firebase:firebase-jobdispatcher (not served; retired by Google): JobService.
// Started with startService (the Intent's action is the job's tag, its extras the job's extras),
// it runs onStartJob on the main thread; jobFinished(job, true) runs the job again after a 30 s
// back-off, and the service stops once no job is left running.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {
    static final long RESCHEDULE_BACKOFF_MS = 30_000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** running jobs and the start id they came with */
    private final Map<JobParameters, Integer> running = new HashMap<>();

    @MainThread
    public abstract boolean onStartJob(JobParameters job);

    @MainThread
    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        main.post(() -> {
            Integer startId;
            synchronized (running) {
                startId = running.remove(job);
            }
            if (startId == null) return;
            if (needsReschedule) {
                main.postDelayed(() -> start(job, startId), RESCHEDULE_BACKOFF_MS);
            } else {
                stopSelf(startId);
            }
        });
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        String tag = intent != null && intent.getAction() != null ? intent.getAction() : getClass().getName();
        Bundle extras = intent != null ? intent.getExtras() : null;
        String service = getClass().getName();
        start(new JobParameters() {
            @NonNull @Override public String getService() { return service; }
            @NonNull @Override public String getTag() { return tag; }
            @Nullable @Override public Bundle getExtras() { return extras; }
        }, startId);
        return START_NOT_STICKY;
    }

    private void start(JobParameters job, int startId) {
        synchronized (running) {
            running.put(job, startId);
        }
        if (!onStartJob(job)) {
            synchronized (running) {
                running.remove(job);
            }
            stopSelf(startId);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (running) {
            for (JobParameters job : running.keySet()) onStopJob(job);
            running.clear();
        }
        main.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
