package size

import android.content.Context
import kotlin.math.max

/**
 * A size resolver that resolves both dimensions to the larger side of the display.
 */
class DisplaySizeResolver(
    private val context: Context
) : SdkRegistry {

    override suspend fun resolveSize(): Size {
        val dm = context.resources.displayMetrics
        // Both sides use the larger side, so a 1080x2400 display gives 2400x2400 in either
        // orientation.
        val size = PixelDimension(max(dm.widthPixels, dm.heightPixels))
        return Size(
            width = size,
            height = size
        )
    }

    override fun equals(other: Any?) = other is DisplaySizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
