/*
 * Starts an in-app review request for an activity that is neither finishing nor destroyed, after
 * tracking the trigger and storing the launch time. Without a service connection the task fails at
 * once with a ReviewRequestException; otherwise a request runnable is posted to the connection's
 * handler and completes a TaskCompletionSource. Either task is handed to a ReviewFlowListener.
 */
package app.actions

import android.app.Activity
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import playcore.PlayCoreLogger
import playcore.ReviewRequestRunnable
import playcore.ServiceRequestTask
import reviewerrors.ReviewErrorCodes
import reviewexception.ReviewRequestException
import reviewservice.ReviewServiceClient
import java.util.Locale

object ReviewRequestCoroutine {
    operator fun invoke(cls: Activity, context: RatingDialogController) {
        if (!cls.isFinishing && !cls.isDestroyed) {
            context.trackAnalytics("google_review_triggered")
            // The timestamp is written before the request runs, so it is recorded even when the
            // task later fails.
            context.preferences.putLong("google_review_flow_last_launched", System.currentTimeMillis())

            val cfg = context.context
            // Falls back to the given context when it has no application context.
            val application = cfg.applicationContext ?: cfg
            val reviewManager = com.google.android.play.core.review.b_2(ReviewServiceClient(application))
            val playCore = reviewManager.a
            val logger = ReviewServiceClient.LOGGER
            logger.info("requestInAppReview (%s)", playCore.packageName)
            val connection = playCore.connection
            val task: Task<Any?>
            if (connection == null) {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                        PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version"))
                }
                val errorMessages = ReviewErrorCodes.MESSAGES
                // The detail text stays empty unless MESSAGES has an entry for the code; the
                // Status carries the same code.
                val codeSource = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                    if (!errorMessages.containsKey(-1)) ""
                    else (errorMessages[-1] as String) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (ReviewErrorCodes.NAMES[-1] as String) + ")")
                task = Tasks.forException<Any?>(ReviewRequestException(Status(-1, codeSource)))
            } else {
                // One source fills both completion arguments, so whatever the runnable reports
                // completes source.task, and it runs on the connection handler's thread.
                val source = TaskCompletionSource<Any?>()
                val request = ReviewRequestRunnable(playCore, source, source)
                connection.handler().post(ServiceRequestTask(connection, source, source, request))
                task = source.task
            }
            task.addOnCompleteListener(ReviewFlowListener(0, reviewManager, cls))
        }
    }
}
