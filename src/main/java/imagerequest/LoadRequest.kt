/*
 * Holds a request's mutable settings, with defaults: full-color bitmaps, fit scaling, hardware
 * allowed and every cache fully enabled.
 */
package imagerequest

import android.content.Context
import android.graphics.Bitmap
import imagesize.ScaleMode

/** Coil's ImageRequest: the fields the request options are built from. */
class LoadRequest(@JvmField val context: Context) {
    @JvmField var target: ViewTarget? = null
    @JvmField var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    @JvmField var scale: ScaleMode = ScaleMode.FIT
    /**
     * False lets RequestChecks allow inexact sizes.
     */
    @JvmField var exactSize = false
    @JvmField var allowHardware = true
    @JvmField var allowRgb565 = false
    @JvmField var premultipliedAlpha = true
    @JvmField var headers: Any? = null
    @JvmField var tags: Any? = null
    @JvmField var parameters: Any? = null
    /**
     * ENABLED both reads and writes; CacheMode gives the other three policies.
     */
    @JvmField var memoryCachePolicy = CacheMode.ENABLED
    @JvmField var diskCachePolicy = CacheMode.ENABLED
    @JvmField var networkCachePolicy = CacheMode.ENABLED
}
