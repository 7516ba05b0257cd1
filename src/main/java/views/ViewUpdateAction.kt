package views

import app.fragments.CommonShareCalrolinFragment
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * Shows the share's primary facts as the current-data rows of its detail list, with the instrument
 * they belong to ([kind] is the caller's branch number, 2 for the share detail).
 */
class ViewUpdateAction(
    private val fragment: CommonShareCalrolinFragment,
    private val list: List<*>,
    private val instrument: Instrument,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        fragment.adapter.getPresenter().updateCurrentData(list as List<FactWrapper>, null, instrument)
    }
}
