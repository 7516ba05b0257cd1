package ui

import android.content.Context
import android.widget.Toast

/** Toast.makeText with the length before the text, as its callers pass them. */
object ToastHelper {
    @JvmStatic
    fun make(context: Context, duration: Int, text: CharSequence): Toast = Toast.makeText(context, text, duration)
}
