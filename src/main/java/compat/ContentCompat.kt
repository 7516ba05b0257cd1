/*
 * Holds either an input content impl or a clip with its source. Only the clip path can build a
 * ContentInfoCompat, and it takes the link Uri and extras set beforehand, so setLinkUri and
 * setExtras must come before build.
 */
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import inputcontent.InputContentInfoCompatImpl
import viewcompat.ContentInfoBuilder

/**
 * androidx.core's InputContentInfoCompat (impl) and ContentInfoCompat's platform builder (clip and
 * source), merged under one name.
 */
class ContentCompat : ContentInfoBuilder {
    @JvmField
    var impl: InputContentInfoCompatImpl? = null

    private var clip: ClipData? = null
    private var source = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    constructor(impl: InputContentInfoCompatImpl) {
        this.impl = impl
    }

    /**
     * build needs an object made by this constructor, because clip is set nowhere else.
     */
    constructor(clip: ClipData, source: Int) {
        this.clip = clip
        this.source = source
    }

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    /**
     * Values set after build do not reach the result, and a null link Uri or extras is passed on
     * as it stands.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}
