package rxbase

/** Firebase datatransport's WorkScheduler. */
interface WorkScheduler
