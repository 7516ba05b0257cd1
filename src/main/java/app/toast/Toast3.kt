package app.toast

import android.view.View
import android.widget.Toast
import androidx.work.request.WorkHelpers

/** A short toast with a message, shown from a clicked view's context. */
object Toast3 {
    @JvmStatic
    fun showToast(view: View, message: String) {
        WorkHelpers.makeToast(view.context, Toast.LENGTH_SHORT, message).show()
    }
}
