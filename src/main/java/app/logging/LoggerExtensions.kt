package app.logging

/** The measurement library's logger, whose companion holds the logging helpers (logError). */
typealias LoggerExtensions = app.util.Logger2
