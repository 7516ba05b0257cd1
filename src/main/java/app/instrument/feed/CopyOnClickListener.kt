/*
 * Copies its fixed text to the clipboard through the clicked view, whatever its type value.
 */
package app.instrument.feed

import android.view.View
import app.extensions.copyToClipboard

class CopyOnClickListener(val text: String, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> v.copyToClipboard(text)
            else -> v.copyToClipboard(text)
        }
    }
}
