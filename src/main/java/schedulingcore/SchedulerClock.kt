package schedulingcore

/** Firebase datatransport's Clock. */
interface SchedulerClock {
    fun getTime(): Long
}
