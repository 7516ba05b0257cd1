package logging

/** The tagged loggers (Logger2), under the name the reactive helpers log errors through. */
typealias LogTree = app.util.Logger2
