package app.core2

/** The four-value holder under the name the instrument list uses (a TypedHolder of no particular plugin config). */
typealias Quadruple = TypedHolder<Any?>
