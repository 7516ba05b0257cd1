package size

import common.Dimension

/**
 * ORIGINAL sets both dimensions to the original size.
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {

    companion object {

        /** A [Size] with both dimensions set to [OriginalDimension]. */
        val ORIGINAL = Size(OriginalDimension, OriginalDimension)
    }
}
