// Stand-in for com.firebase:firebase-jobdispatcher (not served; retired by Google): JobParameters,
// the job a JobService is asked to run.
package com.firebase.jobdispatcher;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface JobParameters {
    @NonNull String getService();

    @NonNull String getTag();

    @Nullable Bundle getExtras();
}
