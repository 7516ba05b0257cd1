package shape

/** Material's rounded corner treatment (corner family 0, and the fallback) under the name the shape helpers use. */
typealias MaterialShapeDrawableLoader = com.google.android.material.shape.RoundedCornerTreatment

/** Material's cut corner treatment (corner family 1). */
typealias ChipChangeHandlerImpl = com.google.android.material.shape.CutCornerTreatment
