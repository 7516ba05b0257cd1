// Stand-in for Play Core's review request (com.google.android.play:review internals): asks the bound
// service for a review info. No service is bound here, so it fails the request with error -1.
package playcore

import com.google.android.gms.tasks.TaskCompletionSource
import reviewservice.ReviewServiceClient

class ReviewRequestRunnable(
    private val client: ReviewServiceClient,
    private val source: TaskCompletionSource<Any?>,
    private val failureSource: TaskCompletionSource<Any?>,
) : Runnable {
    override fun run() {
        failureSource.trySetException(CodedException("Review service is not bound", -1))
    }
}
