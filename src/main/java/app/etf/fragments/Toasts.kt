package app.etf.fragments

import android.content.Context
import android.widget.Toast

/** A toast with [message] for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG); the caller shows it. */
internal fun toast(context: Context, duration: Int, message: CharSequence): Toast =
    Toast.makeText(context, message, duration)
