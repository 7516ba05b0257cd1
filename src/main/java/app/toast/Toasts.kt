package app.toast

import android.content.Context
import android.widget.Toast
import androidx.work.request.WorkHelpers

/** A toast of [message] for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG), not yet shown. */
fun Context.makeToast(duration: Int, message: String?): Toast =
    WorkHelpers.makeToast(this, duration, message ?: "")
