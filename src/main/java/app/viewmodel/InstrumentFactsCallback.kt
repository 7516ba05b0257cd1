package app.viewmodel

import app.actions.ActionInvoker
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapperListInstrumentType
import de.oblefen.net.R

/**
 * Handles the instrument updates (kind 0) and the fact updates (any other kind) of the calrolin fragment.
 */
class InstrumentFactsCallback(
    private val fragment: ExchangeRateCalrolinFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val instrument = value as Instrument?
                fragment.state.value = instrument
                // The !! throws on a null instrument, after that null has already been stored in
                // state.
                fragment.updateVisibleView(ActionInvoker(23, fragment, instrument!!))
            }
            else -> {
                // Any non-zero kind expects a FactWrapperListInstrumentType; any other value,
                // including null, throws ClassCastException.
                val type = value as FactWrapperListInstrumentType
                val facts = type.facts
                fragment.adapter.getPresenter().updateCurrentData(
                    facts,
                    fragment.resources.getStringArray(2130903087).toList()
                )
                val listAdapter = fragment.adapter.getPresenter()
                val title = fragment.resources.getString(R.string.fragment_detail_instrument_global_filter_last_asset_header)
                // the header only gets a name when the first fact is a header row
                val headerName = if (type.facts.firstOrNull()?.viewType == 0) {
                    // With an empty fact list both checks fail, so the header is added with an
                    // empty name.
                    type.facts.firstOrNull()?.headerName ?: ""
                } else {
                    ""
                }
                listAdapter.addItem(CommonViewType.Header(listAdapter.viewTypeHeader, headerName))
                // One LastAssetValue row is built from all facts, and the fact count is passed
                // alongside it.
                listAdapter.addItem(
                    CommonViewType.LastAssetValue(
                        listAdapter.viewTypeLastAssetValue,
                        type.facts,
                        title,
                        type.instrumentType
                    ),
                    type.facts.size
                )
                fragment.updateVisibleView(ActionInvoker(22, fragment, type.facts))
            }
        }
    }
}
