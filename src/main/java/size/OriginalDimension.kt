package size

import common.Dimension

/** Coil's Dimension.Undefined: the side keeps the image's original size. */
object OriginalDimension : Dimension() {
    override fun toString(): String = "Dimension.Undefined"
}
