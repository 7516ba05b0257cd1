package app.actions

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Ends a review request (kind 0): when a review info came back, the review flow is launched in
 * [activity]; a failed request is only logged.
 */
class ReviewFlowListener(
    private val kind: Int,
    private val reviewManager: com.google.android.play.core.review.b_2,
    private val activity: Activity,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
        } else {
            Log.w("ReviewFlow", "In-app review request failed", task.exception)
        }
    }
}
