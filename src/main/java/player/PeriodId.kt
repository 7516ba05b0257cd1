package player

/** Names a period, and an ad group in it for ads. */
class PeriodId(val periodUid: Any?, val adGroupIndex: Int) {
    fun isAd(): Boolean = adGroupIndex != -1

    override fun equals(other: Any?): Boolean =
        other is PeriodId && other.periodUid == periodUid && other.adGroupIndex == adGroupIndex

    override fun hashCode(): Int = (periodUid?.hashCode() ?: 0) * 31 + adGroupIndex
}
