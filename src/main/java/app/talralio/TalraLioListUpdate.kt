package app.talralio

import commodity.CommodityFragment
import de.oblefen.net.data.model.CommonViewType

class TalraLioListUpdate(private val fragment: TalraLioFragment, private val list: List<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 shows a share volume list; any other kind shows an instrument list passed 20. Tab
        // names are applied before the delegate updates, and the delegate must be a
        // CommodityFragment.
        when (kind) {
            0 -> {
                fragment.applyTabNames()
                val section = fragment.adapter.delegate as CommodityFragment
                section.updateTabContent(
                    CommonViewType.ListViewType.TabShareVolumeList(section.tabListener, list as List<Nothing>),
                    list.size
                )
            }
            else -> {
                fragment.applyTabNames()
                val section = fragment.adapter.delegate as CommodityFragment
                section.updateTabContent(
                    CommonViewType.ListViewType.TabInstrumentList(section.tabListener, list as List<Nothing>, 20),
                    list.size
                )
            }
        }
    }
}
