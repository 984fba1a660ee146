package com.garsavo.apps.dams.krishnagiriandsathanurdam.firebase;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * Job service for scheduled tasks; currently it only logs
 * and reports no pending work.
 */

public class GarsavoFirebaseJobService extends JobService {

    private static final String TAG = "DamsJobService";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        Log.d(TAG,"Performing long running task in scheduled job");

        // Returning false tells the system the work is finished, so the job is never held open or
        // rescheduled.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means an interrupted job is not retried.
        return false;
    }

}
