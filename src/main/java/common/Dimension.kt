package common

/** Coil's Dimension: one side of a size, in pixels (size.PixelDimension) or the original size (size.OriginalDimension). */
abstract class Dimension
