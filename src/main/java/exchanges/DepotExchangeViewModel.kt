package exchanges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentRepository

/** Loads a share with its exchange listings for the depot buy form. */
class DepotExchangeViewModel(private val repository: InstrumentRepository) : ViewModel() {
    private val mutableShare = MutableLiveData<Instrument>()
    val share: LiveData<Instrument> = mutableShare

    /** Loads the share with [id]; a failed load leaves [share] as it was. */
    suspend fun loadExchanges(id: Int) {
        val result = repository.getShare(false, id.toString())
        if (result is Result.Success) {
            mutableShare.postValue(result.data)
        }
    }
}
