package app.core

/** No value. */
object Absent : Maybe()
