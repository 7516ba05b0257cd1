package app.core

/** A measurement event. */
interface Event
