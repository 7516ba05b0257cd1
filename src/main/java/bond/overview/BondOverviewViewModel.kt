package bond.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetBondOverviewUseCase
import org.koin.core.component.inject

/** The bond overview: the bonds of the selected tab (tabItems) and the bond news (listItems). */
class BondOverviewViewModel : SnackBarViewModel() {
    val bondOverviewUseCase: GetBondOverviewUseCase by inject()

    val bondOverview = MutableLiveData<List<InstrumentGroupWrapper>>()
    val tabItems: LiveData<List<InstrumentGroupWrapper>> get() = bondOverview
    val news = MutableLiveData<List<NewsInfo>>()
    val listItems: LiveData<List<NewsInfo>> get() = news

    /** Loads the overview of one bond type id. */
    fun fetchBondOverview(type: String, refresh: Boolean) = loadBondOverview(this, refresh, type)
}
