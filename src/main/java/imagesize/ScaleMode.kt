package imagesize

/** Coil's Scale. */
enum class ScaleMode { FILL, FIT }
