package pool

import android.graphics.Bitmap

/** A pool that takes back bitmaps for reuse. */
interface BitmapPool {
    fun release(bitmap: Bitmap)
}
