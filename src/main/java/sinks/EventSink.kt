package sinks

/** Marks a library callback object as a receiver of its events. */
interface EventSink
