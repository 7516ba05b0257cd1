package app.actions

/** What ErrorMapper hands on in place of an exception it has no message for. */
class UnexpectedException : Exception()
