/*
 * Forwards each observed list to the fragment: mode 0 shows news, and any other mode shows
 * instruments with the mrec banner.
 */
package etc.overview

internal class OverviewListCallback(
    private val fragment: EtcOverviewFragment,
    private val mode: Int,
) : Function1<List<Any>, Unit> {
    override fun invoke(list: List<Any>) {
        when (mode) {
            0 -> fragment.showNews(list)
            else -> fragment.showInstruments(list, listOf(fragment.tracker.etcOverviewMrecBanner), null)
        }
    }
}
