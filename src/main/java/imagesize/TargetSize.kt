package imagesize

/** Coil's Size: each dimension is pixels (Int) or UndefinedDimension.instance. */
class TargetSize(@JvmField val width: Any, @JvmField val height: Any)
