/*
 * A single shared marker for a dimension without a pixel value.
 */
package imagesize

/** Coil's Dimension.Undefined. */
class UndefinedDimension private constructor() {
    override fun toString(): String = "Dimension.Undefined"

    companion object {
        @JvmField
        val instance = UndefinedDimension()
    }
}
