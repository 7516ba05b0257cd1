package jobs

/** Firebase datatransport's EventStore, as far as the job runner holds it. */
interface JobStore
