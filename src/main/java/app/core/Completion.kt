package app.core

/** A completion signal with no value. */
class Completion
