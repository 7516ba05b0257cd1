package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar
import p4.a

/** Shows a message as a snackbar on the view. */
object SnackbarUtil {
    /**
     * [actionText] with [action] adds an action button; [maxLines] is how many lines the message
     * may take; [indefinite] keeps the bar until it is dismissed instead of the long duration.
     */
    @JvmStatic
    fun show(view: View, message: String, actionText: String?, action: View.OnClickListener?, maxLines: Int, indefinite: Boolean) {
        val snackbar = Snackbar.make(view, message, if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
        if (actionText != null) snackbar.setAction(actionText, action)
        snackbar.a(maxLines)
        snackbar.show()
    }
}
