package shape

/** Material's MaterialShapeDrawable under the name the shape helpers use. */
typealias MaterialShapeDrawable = com.google.android.material.shape.MaterialShapeDrawable

/** The drawable's elevation state (its overlay and the elevation of its parents). */
val MaterialShapeDrawable.drawableState: MaterialShapeDrawableState
    get() = MaterialShapeDrawableState(this)

/** All four corners get [radius]. */
fun MaterialShapeDrawable.setCornerRadius(radius: Float) = setCornerSize(radius)

fun MaterialShapeDrawable.invalidate() = invalidateSelf()
