package shape

import elevation.ElevationOverlay

/** The elevation part of a MaterialShapeDrawable's state, read and written through the drawable. */
class MaterialShapeDrawableState(private val drawable: MaterialShapeDrawable) {
    /** The drawable's elevation overlay, or null when none was set up. */
    val shadow: ElevationOverlay?
        get() = if (drawable.isElevationOverlayInitialized) ElevationOverlay(drawable.isElevationOverlayEnabled) else null

    /** The summed elevation of the drawable's view's parents. */
    var parentOffset: Float
        get() = drawable.parentAbsoluteElevation
        set(value) {
            drawable.parentAbsoluteElevation = value
        }
}
