package app.sharefacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetTalraLioUseCase

/**
 * The share overview's facts tab: the winners, the most wanted shares and their volume table, each
 * filled by one of the load tasks beside this class.
 */
class ShareFactsViewModel(val useCase: GetTalraLioUseCase = GetTalraLioUseCase()) : SnackBarViewModel() {

    val mutableInstruments = MutableLiveData<List<InstrumentGroupWrapper>>()
    val instruments: LiveData<List<InstrumentGroupWrapper>> = mutableInstruments

    val mutableInstrumentItems = MutableLiveData<List<InstrumentGroupWrapper>>()
    val instrumentItems: LiveData<List<InstrumentGroupWrapper>> = mutableInstrumentItems

    val mutableFacts = MutableLiveData<List<FactWrapper>>()
    val facts: LiveData<List<FactWrapper>> = mutableFacts

    val mutableListItems = MutableLiveData<List<NewsInfo>>()
    val listItems: LiveData<List<NewsInfo>> = mutableListItems
}
