package collectors

import outcome.OutcomeSink

/** Receives the outcome of a link rendering; the callers read nothing back from it. */
class SourceCollector : OutcomeSink
