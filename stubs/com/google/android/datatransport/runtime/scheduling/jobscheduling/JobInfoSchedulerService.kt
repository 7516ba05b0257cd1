// Stand-in for Google's datatransport runtime (not served here): nothing is uploaded.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

/** The job service that uploads batched events; it has nothing to upload. */
class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean = false

    override fun onStopJob(params: JobParameters): Boolean = false
}
