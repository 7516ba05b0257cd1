/*
 * Holds the state of an exchange rate detail screen as three LiveData pairs. Each read-only
 * property returns its mutable backing holder, so values set on the mutable one reach observers of
 * the other. Koin injects the detail use case lazily, on first access.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.FactWrapperListInstrumentType
import de.oblefen.net.data.task.GetExchangeRateDetailUseCase
import org.koin.core.component.inject

/** An exchange rate's detail: the instrument, its facts by headline and its news. */
class ExchangeRateViewModel : SnackBarViewModel() {
    val exchangeRateDetailUseCase: GetExchangeRateDetailUseCase by inject()

    val mutableInstrument = MutableLiveData<Instrument?>()
    val instrument: LiveData<Instrument?> get() = mutableInstrument
    val mutableFactWrappers = MutableLiveData<FactWrapperListInstrumentType>()
    val factWrappers: LiveData<FactWrapperListInstrumentType> get() = mutableFactWrappers
    val mutableNews = MutableLiveData<List<NewsInfo>?>()
    val news: LiveData<List<NewsInfo>?> get() = mutableNews
}
