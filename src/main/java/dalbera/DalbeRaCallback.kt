/*
 * Routes a list from an observer to the fragment: id 0 shows it as news, and any other id shows
 * instruments, adding both mrec banners only when the tracker has ads enabled.
 */
package dalbera

class DalbeRaCallback(
    private val fragment: DalbeRaFragment,
    private val function: Int
) : Function1<List<@JvmSuppressWildcards Any>, Unit> {
    override fun invoke( items: List<Any>) {
        when (function) {
            0 -> fragment.showNews( items)
            else -> if (fragment.tracker.adsEnabled) {
                fragment.showInstruments( items, listOf(
                        fragment.tracker.dalbeRaMrecBanner,
                        fragment.tracker.dalbeRaMrec2Banner
                    ), null
                )
            } else {
                fragment.showInstruments( items, null, null)
            }
        }
    }
}
