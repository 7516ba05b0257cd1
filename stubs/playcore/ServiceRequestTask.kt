// Stand-in for Play Core's service request task (com.google.android.play:review internals): runs a
// request on the service connection, failing its task if the request throws.
package playcore

import com.google.android.gms.tasks.TaskCompletionSource
import reviewservice.ReviewServiceClient

class ServiceRequestTask(
    private val connection: ReviewServiceClient.Connection,
    private val source: TaskCompletionSource<Any?>,
    private val failureSource: TaskCompletionSource<Any?>,
    private val request: Runnable,
) : Runnable {
    override fun run() {
        try {
            request.run()
        } catch (e: Exception) {
            failureSource.trySetException(e)
        }
    }
}
