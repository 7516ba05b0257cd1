package logging

/** The class a named logger is made for. */
class LoggerOwner
