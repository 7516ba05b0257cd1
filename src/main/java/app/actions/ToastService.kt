package app.actions

import android.content.Context
import android.widget.Toast

/** Builds the toasts the services show (duration: Toast.LENGTH_SHORT or LENGTH_LONG). */
object ToastService {
    @JvmStatic
    fun millis(context: Context, duration: Int, text: CharSequence): Toast =
        Toast.makeText(context, text, duration)
}
