package ui

import android.content.Context
import android.widget.Toast
import androidx.work.request.WorkHelpers

/** A toast with the given duration and text (patched on API 25), under the name the menu handlers use. */
fun makeToast(context: Context, duration: Int, message: String): Toast = WorkHelpers.makeToast(context, duration, message)
