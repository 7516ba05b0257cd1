package app.core

/** The tagged loggers (Logger2). */
typealias Loggers = app.util.Logger2
