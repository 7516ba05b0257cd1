/*
 * Kind 0 shows news lists. Any other kind shows instruments together with the tracker's mrec
 * banner and a null last argument.
 */
package fund.overview

class OverviewObserver(private val kind: Int, private val receiver: FundOverviewFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> receiver.showNews(value as List<*>)
            else -> receiver.showInstruments(value as List<*>, listOf(receiver.tracker.fundOverviewMrecBanner), null)
        }
    }
}
