/*
 * The setters and build that ContentInfoBuilderImpl implements to assemble a ContentInfoCompat
 * payload.
 */
package viewcompat

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** androidx.core's ContentInfoCompat.BuilderCompat. */
interface ContentInfoBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}
