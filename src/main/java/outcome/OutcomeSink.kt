package outcome

/** Receives the outcome of a rendering. */
interface OutcomeSink
