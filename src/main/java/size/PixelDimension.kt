package size

import common.Dimension

/** Coil's Dimension.Pixels: a side of px pixels. */
data class PixelDimension(@JvmField val px: Int) : Dimension() {
    override fun toString(): String = px.toString()
}
