package app.core2

/** The four-value holder under the name the instrument list uses. */
typealias Quadruple = TypedHolder
