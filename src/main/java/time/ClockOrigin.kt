package time

/** kotlin.time's MonotonicTimeSource zero: the nanoTime reading all time marks count from. */
object ClockOrigin {
    @JvmField
    val originNanos: Long = System.nanoTime()
}
