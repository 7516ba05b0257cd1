package app.core

/** The tagged loggers (Logger2). */
typealias Logs = app.util.Logger2
