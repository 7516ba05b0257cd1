/*
 * Holds an index detail screen's state as LiveData that the screen observes; the detail use case
 * is injected lazily from Koin on first read.
 */
package app.arbitrage.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetIndexDetailUseCase
import org.koin.core.component.inject

/** An index's detail: the index with its fact groups, its news, constituents and tops/flops. */
class IndexDetailViewModel : SnackBarViewModel() {
    val getIndexUseCase: GetIndexDetailUseCase by inject()

    /**
     * Each mutable field is written inside the view model, while its paired getter exposes the
     * same object typed as read-only LiveData.
     */
    val mutableInstrument = MutableLiveData<Instrument>()
    val instrumentLiveData: LiveData<Instrument> get() = mutableInstrument
    val mutableFacts = MutableLiveData<List<FactWrapper>>()
    val factsLiveData: LiveData<List<FactWrapper>> get() = mutableFacts
    val mutableChartFacts = MutableLiveData<List<FactWrapper>>()
    val chartFactsLiveData: LiveData<List<FactWrapper>> get() = mutableChartFacts
    val mutableLowHighFacts = MutableLiveData<List<Fact>>()
    val lowHighFactsLiveData: LiveData<List<Fact>> get() = mutableLowHighFacts

    /**
     * News, constituents and tops/flops are private fields, yet the getters below hand out the
     * MutableLiveData objects themselves, unlike the read-only views above.
     */
    private val news = MutableLiveData<List<NewsInfo>>()
    private val shareList = MutableLiveData<List<InstrumentGroupWrapper>>()
    private val topFlops = MutableLiveData<List<InstrumentGroupWrapper>>()

    fun getNews() = news
    fun getShareList() = shareList
    fun getTopFlops() = topFlops
}
