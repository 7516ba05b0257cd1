package eventscheduling

/** Firebase datatransport's SchedulerConfig. */
class SchedulerSettings
