/*
 * Collects a ContentInfoCompat's parts in fields and turns them into one with build.
 */
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** androidx.core's ContentInfoCompat.BuilderCompatImpl: clip, source, link and extras. */
class ContentInfoBuilderImpl : ContentInfoBuilder {
    @JvmField var clip: ClipData? = null
    @JvmField var source = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    /**
     * clip must be set first, or build throws NullPointerException; link and extras may stay null.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}
