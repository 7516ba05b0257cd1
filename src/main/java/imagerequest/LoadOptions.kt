package imagerequest

import android.content.Context
import android.graphics.Bitmap
import imagesize.ScaleMode
import imagesize.TargetSize

/** Coil's Options: how one image is decoded and cached. */
class LoadOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val colorSpace: Any?,
    @JvmField val size: TargetSize,
    @JvmField val scale: ScaleMode,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val diskCacheKey: String?,
    @JvmField val headers: Any?,
    @JvmField val tags: Any?,
    @JvmField val parameters: Any?,
    @JvmField val memoryCachePolicy: CacheMode,
    @JvmField val diskCachePolicy: CacheMode,
    @JvmField val networkCachePolicy: CacheMode
)
