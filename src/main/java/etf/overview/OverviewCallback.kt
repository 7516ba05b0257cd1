/*
 * Observer callback for the overview fragment: kind 0 shows news, and any other kind shows
 * instruments alongside the tracker's etfOverviewMrecBanner.
 */
package etf.overview

class OverviewCallback(private val fragment: BaseOverviewFragment, private val kind: Int) : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        when (kind) {
            0 -> fragment.showNews(list)
            else -> {
                val overview = fragment.tracker.etfOverviewMrecBanner
                fragment.showInstruments(list, listOf(overview), null)
            }
        }
    }
}
