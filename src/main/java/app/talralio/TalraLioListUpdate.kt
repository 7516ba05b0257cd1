package app.talralio

import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

class TalraLioListUpdate(private val fragment: TalraLioFragment, private val list: List<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 shows a share volume list; any other kind shows an instrument list passed 20. Tab
        // names are applied before the delegate, the overview list, is updated.
        when (kind) {
            0 -> {
                fragment.applyTabNames()
                val section = fragment.adapter.delegate
                section.addItem(
                    CommonViewType.ListViewType.TabShareVolumeList(section.getInstrumentListViewType(), list as List<FactWrapper>),
                    list.size
                )
            }
            else -> {
                fragment.applyTabNames()
                val section = fragment.adapter.delegate
                section.addItem(
                    CommonViewType.ListViewType.TabInstrumentList(section.getInstrumentListViewType(), list as List<InstrumentGroupWrapper>, 20),
                    list.size
                )
            }
        }
    }
}
