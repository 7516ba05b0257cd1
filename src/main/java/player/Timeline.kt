package player

/** A timeline of periods; [fillPeriod] writes the period of a uid into [period]. */
interface Timeline {
    fun isEmpty(): Boolean

    fun fillPeriod(periodUid: Any?, period: Period)
}
