package app.core

/** The collections' shared defaults. */
object CoreDefaults
