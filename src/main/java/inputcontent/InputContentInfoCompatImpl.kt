/*
 * Exposes committed input content: its URI, its description, an optional link, and permission
 * requests.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri

/** androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl. */
interface InputContentInfoCompatImpl {
    fun getContentUri(): Uri
    fun getDescription(): ClipDescription
    fun getLinkUri(): Uri?
    fun getInputContentInfo(): Any?
    fun requestPermission()
}
