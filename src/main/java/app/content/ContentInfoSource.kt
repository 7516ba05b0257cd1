package app.content

import android.content.ClipData
import android.view.ContentInfo

/** Exposes a ContentInfo and its parts. */
interface ContentInfoSource {
    fun getContentInfo(): ContentInfo

    fun getClip2(): ClipData

    fun getSource2(): Int

    fun getFlags2(): Int
}
