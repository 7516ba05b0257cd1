package logging

/** Koin's log level under the name the code uses. */
typealias LogLevel = org.koin.core.logger.Level
