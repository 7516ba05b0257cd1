package p4

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/** Lets the snackbar's message wrap onto up to [maxLines] lines (material 1.4 has no setter for it). */
fun Snackbar.a(maxLines: Int) {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
}
