// Stand-in for Coil's Scale: how an image fits its target.
package coil.size

enum class Scale { FILL, FIT }
