/*
 * Holds the derivative overview's state: the use case comes from Koin, and each list is kept in a
 * mutable LiveData exposed read-only.
 */
package app.melrolor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetMelroLorUseCase
import org.koin.core.component.inject

/** The derivative overview: the derivative news and the instrument groups of the selected tab. */
class MelroLorViewModel : SnackBarViewModel() {
    /**
     * Koin resolves the use case lazily, on first read of this property.
     */
    val useCase: GetMelroLorUseCase by inject()

    val newsData = MutableLiveData<List<NewsInfo>>()
    /**
     * Observers read here; only newsData is written to.
     */
    val newsList: LiveData<List<NewsInfo>> get() = newsData
    val overviewData = MutableLiveData<List<InstrumentGroupWrapper>>()
    val instrumentsList: LiveData<List<InstrumentGroupWrapper>> get() = overviewData
}
