package feedback

import android.app.AlertDialog
import android.content.Context
import app.actions.ReviewCallback
import de.oblefen.net.R

/**
 * The drawer's feedback question: the answer goes to the callback as a response (yes or no), a
 * dismissal as a cancellation.
 */
class FeedbackDialog(private val context: Context, private val callback: ReviewCallback) {
    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.drawer_feedback)
            .setPositiveButton(R.string.yes) { _, _ -> callback.onResponse("yes") }
            .setNegativeButton(R.string.no) { _, _ -> callback.onResponse("no") }
            .setOnCancelListener { callback.onCancel() }
            .show()
    }
}
