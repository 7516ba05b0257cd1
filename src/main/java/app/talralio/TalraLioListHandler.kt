package app.talralio

import app.instrument.tabs.ThunkAction

/** Observer callback for the share overview lists; [kind] selects how a list is shown. */
class TalraLioListHandler(private val fragment: TalraLioFragment, private val kind: Int) : (List<*>) -> Unit {
    /**
     * Kinds 0 and 2 both show instruments with the MREC banner. Kinds 3 and 4 defer through
     * TalraLioListUpdate, and any other kind goes through ThunkAction.
     */
    override fun invoke(list: List<*>) {
        when (kind) {
            0 -> fragment.showInstruments(list, listOf(fragment.tracker.talraLioMrecBanner), null)
            1 -> fragment.showNews(list)
            2 -> fragment.showInstruments(list, listOf(fragment.tracker.talraLioMrecBanner), null)
            3 -> fragment.updateVisibleView(TalraLioListUpdate(fragment, list, 1))
            4 -> fragment.updateVisibleView(TalraLioListUpdate(fragment, list, 0))
            else -> fragment.updateVisibleView(ThunkAction(fragment, list, listOf(fragment.tracker.talraLioMrecBanner), 7))
        }
    }
}
