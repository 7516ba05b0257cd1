package app.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View

/** Puts [text] on the clipboard as plain text. */
fun View.copyToClipboard(text: String) {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(text, text))
}
