// Stand-in for Play's in-app review manager (com.google.android.play:review internals under their R8 name):
// a is the client that talks to the Play Store; here there is no Play Store, so no review flow is offered.
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import reviewservice.ReviewServiceClient

class b_2(@JvmField val a: ReviewServiceClient) {

    /** Launches the review flow for [reviewInfo]; with no Play Store it completes at once. */
    fun launchReviewFlow(activity: Activity, reviewInfo: Any?): Task<Void?> = Tasks.forResult(null)
}
