/*
 * Routes an instrument tap to a handler chosen by an integer index, casting the held KoinComponent
 * to the adapter or fragment type that the index selects. Most branches open the instrument's
 * default detail screen through BaseEncoder, using that component's activity. The search branches
 * first save the result or hide the keyboard. Index 3 shows a context bottom sheet instead of
 * opening details, and it routes the chosen entry back through the fragment result API.
 */
package ui.instrument.list

import app.actions.DepotEditState
import app.actions.FragmentResultForwarder
import app.ads.list.DepotClickListener
import app.instrument.feed.PeerGroupAdapter
import ui.instrumentlist.InstrumentListAdapter
import app.news.ui.OverviewAdapter
import app.search.BaseSearchFragment
import app.search.SearchResultFragment
import app.instruments.adapter.InstrumentListAdapter as SectionAdapter
import app.util3.BaseEncoder
import androidx.lifecycle.viewModelScope
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.depots.DepotDetailFragment2
import funds.FundsAdapter
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import sheets.BottomSheetHelper
import ui.arbitrage.ArbitrageAdapter

/**
 * idx must match the concrete type of dela. For example, idx 0 with anything other than a
 * TabInstrumentListAdapter throws ClassCastException on the first tap.
 */
class InstrumentClickListener(val dela: KoinComponent, val idx: Int) : DepotClickListener {

    override fun onInstrumentClick(instrument: Instrument) {
        // Indexes 0 to 11 each select one type. Any other value, including a negative one, takes
        // the OverviewAdapter branch.
        when (idx) {
            0 -> with(dela as TabInstrumentListAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            1 -> with(dela as ArbitrageAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            2 -> with(dela as BaseSearchFragment) {
                val viewModel = getSearchViewModel()
                // The save is launched in the view model's scope and is not awaited, so the
                // keyboard is hidden and details open without waiting for it.
                viewModel.viewModelScope.launch { viewModel.saveSearchResult(instrument) }

                hideKeyboard()
                // A detached fragment has no activity, and then nothing is opened.
                activity?.let { BaseEncoder.openInstrumentDetailsDefault(it, instrument, null, 6) }
            }
            3 -> with(dela as SearchResultFragment) {
                imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                val hostActivity = requireActivity()
                val menu = resources.getStringArray(R.array.menu_search_result_context)
                // Shows the sheet under the request key "SearchResultBottomSheet", which is the
                // key the listener below registers for.
                BottomSheetHelper.showBottomSheet(this, "SearchResultBottomSheet",
                        hostActivity, menu.toList(), resources.getString(R.string.AddToDepot), null, 0, 48)
                val depotEditState = searchLazy.value as DepotEditState
                // The listener is bound to the view lifecycle, so it is dropped when the
                // fragment's view is destroyed. Registering again under the same key replaces the
                // earlier listener.
                requireActivity().supportFragmentManager.setFragmentResultListener(
                        "SearchResultBottomSheet", viewLifecycleOwner,
                        FragmentResultForwarder {
                            // Each result is paired with the instrument captured from this tap.
                            onContextMenuResult(instrument, it)
                        }
                )
            }
            4 -> with(dela as InstrumentListAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            5 -> with(dela as PeerGroupAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            6 -> with(dela as SectionAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            7 -> with(dela as app.ui.instrumentlist.InstrumentListAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            8 -> with(dela as DepotDetailFragment2) { activity?.let { BaseEncoder.openInstrumentDetailsDefault(it, instrument, null, 6) } }
            9 -> with(dela as FundsAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            10 -> with(dela as app.charts.InstrumentListAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            11 -> with(dela as app.ads.InstrumentListAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
            else -> with(dela as OverviewAdapter) { BaseEncoder.openInstrumentDetailsDefault(activity, instrument, null, 6) }
        }
    }
}
