/*
 * Applies a list of instrument group wrappers to the owner's search history adapter, with the mode
 * picking how. Mode 0 clears and refills the adapter's items in place. Mode 1 submits the list.
 * Any other mode replaces the instruments, tracks the screen and binds one instrument picked by
 * whitelist. In the two notice search modes, modes 1 and 2 keep only instruments whose type is 1,
 * and mode 0 leaves the adapter untouched.
 */
package app.search

import app.ui.refreshList
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

class SearchResultsCallback(private val mode: Int, private val owner: BaseSearchFragment) : (Any) -> Unit {

    override fun invoke(results: Any) {
        when (mode) {
            // The caller must pass a List; the unchecked cast throws ClassCastException for
            // anything else, while element types are only checked when items are used.
            0 -> results.let { ls ->
                @Suppress("UNCHECKED_CAST")
                ls as List<InstrumentGroupWrapper>

                // A null initArgs gives a null ordinal, which matches neither notice mode and
                // falls through to the else branch.
                when (owner.initArgs?.ordinal) {
                    SearchMode.NOTICE.ordinal,

                    SearchMode.DSP_SEARCH_NOTICE
                        .ordinal -> {
                    }

                    else -> {
                        owner.searchHistoryAdapter.run {
                            // Clearing and refilling under the adapter's monitor keeps
                            // SwipeActionCallback.onSwiped, which locks the same adapter, from
                            // seeing a half-filled list.
                            synchronized(this) {
                                ls.toMutableList()
                                items.clear()
                                items.addAll(ls)
                                recyclerView.refreshList()
                            }
                        }
                    }
                }
            }
            1 -> results.let { l ->
                @Suppress("UNCHECKED_CAST")
                l as List<InstrumentGroupWrapper>

                when (owner.initArgs?.ordinal) {
                    SearchMode.NOTICE.ordinal,

                    SearchMode.DSP_SEARCH_NOTICE
                        .ordinal ->
                        owner.searchHistoryAdapter
                            .submitInstruments(
                                l.filter { instrumentGroupWrapper ->
                                    instrumentGroupWrapper.instrument?.baseData?.instrumentType == 1
                                },
                            )

                    else ->
                        owner.searchHistoryAdapter
                            .submitInstruments(l)
                }
            }
            else -> results.let { lr ->
                @Suppress("UNCHECKED_CAST")
                lr as List<InstrumentGroupWrapper>

                when (owner.initArgs?.ordinal) {
                    SearchMode.NOTICE.ordinal,

                    SearchMode.DSP_SEARCH_NOTICE
                        .ordinal ->
                        owner.searchHistoryAdapter
                            .replaceInstruments(
                                lr.filter { instrumentGroupWrapper ->
                                    instrumentGroupWrapper.instrument?.baseData?.instrumentType == 1
                                },
                            )

                    else ->
                        owner.searchHistoryAdapter
                            .replaceInstruments(lr)
                }

                owner.trackScreen()

                // A non-empty whitelist from the view model takes priority. The first wrapper
                // whose instrument id, as a string, is listed gets bound, and if none match,
                // bindInstrument is not called at all.
                val whiteList = owner.getSearchViewModel().whiteList.value

                if (!whiteList.isNullOrEmpty()) {
                    for (groupWrapper in lr) {
                        val instrument = groupWrapper.instrument

                        if (instrument != null && instrument.baseData.id.toString() in whiteList) {
                            owner.bindInstrument(owner.instrumentService.value.toEntity(instrument.baseData.id, instrument))

                            break
                        }
                    }
                } else {
                    // With no view-model whitelist, four remote-config keys are tried in order.
                    // Each value is split on commas and matched against both the ISIN and the id,
                    // so a value "DE0001,123" matches an instrument with id 123.
                    for (
                    id in
                    listOf(
                        "hsbc_integration_whitelist_indices",
                        "hsbc_integration_whitelist_commodities",
                        "hsbc_integration_whitelist_exchangerates",
                        "hsbc_integration_whitelist_shares",
                    )
                    ) {
                        val strings = owner.viewIntegration.value.remoteConfig.getString(id).split(",")

                        for (groupWrapper in lr) {
                            val instrument = groupWrapper.instrument

                            if (instrument != null && ((instrument.baseData.isin in strings) || (instrument.baseData.id.toString() in strings))) {
                                owner.bindInstrument(owner.instrumentService.value.toEntity(instrument.baseData.id, instrument))

                                // Returning leaves invoke entirely, skipping the remaining keys
                                // and the null bind below.
                                return
                            }
                        }
                    }

                    // Reached only when no key matched any instrument in the list.
                    owner.bindInstrument(null)
                }
            }
        }
    }
}
