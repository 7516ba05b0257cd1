package app.toast

import android.content.Context
import android.widget.Toast
import androidx.work.request.WorkHelpers

/** A toast with the given duration and text from this context (patched on API 25). */
fun Context.makeToast(duration: Int, message: String): Toast = WorkHelpers.makeToast(this, duration, message)
