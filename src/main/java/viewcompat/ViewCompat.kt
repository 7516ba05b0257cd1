/*
 * Hands received content to the view's androidx receive-content handling; returns the unconsumed
 * part, or null.
 */
package viewcompat

import android.view.View
import androidx.core.view.ContentInfoCompat

/** androidx.core's ViewCompat.performReceiveContent. */
object ViewCompat {
    @JvmStatic
    fun performReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        androidx.core.view.ViewCompat.performReceiveContent(view, payload)
}
