package details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.BaseData

/** The instrument details screen's state: the instrument shown and its mapped base data. */
class InstrumentDetailsViewModel : ViewModel() {
    val instrument = MutableLiveData<Instrument?>()
    var mappedBaseData: BaseData? = null
}
