package ui.cfdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.task.GetCFBasedDetailUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Detail data of a fund, ETF or ETC (the use case's instrument type). The loaders in this package
 * write the *LiveData values; the detail screens observe them as instrument, calrolin, facts
 * (first headlines) and performance (second headlines).
 */
open class CFBasedDetailViewModel(val useCase: GetCFBasedDetailUseCase) : SnackBarViewModel() {
    val instrumentLiveData = MutableLiveData<Instrument>()
    val calrolinLiveData = MutableLiveData<List<FactWrapper>>()
    val factsLiveData = MutableLiveData<List<FactWrapper>>()
    val headlinesLiveData = MutableLiveData<List<FactWrapper>>()
    val firstHeadlinesLiveData = MutableLiveData<List<FactWrapper>>()
    val secondHeadlinesLiveData = MutableLiveData<List<FactWrapper>>()
    val assetAllocationsLiveData = MutableLiveData<List<Fact>>()
    val payoutsLiveData = MutableLiveData<List<FactWrapper>>()

    val instrument: LiveData<Instrument> get() = instrumentLiveData
    val calrolin: LiveData<List<FactWrapper>> get() = calrolinLiveData
    val facts: LiveData<List<FactWrapper>> get() = firstHeadlinesLiveData
    val performance: LiveData<List<FactWrapper>> get() = secondHeadlinesLiveData
}

/** Loads the instrument and its facts split by the long and the short period headlines. */
class LoadInstrumentPeriods(
    private val viewModel: CFBasedDetailViewModel,
    private val refresh: Boolean,
    private val instrumentId: Int,
    private val longPeriods: List<String>,
    private val shortPeriods: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.loadSplitInstrumentFacts(refresh, instrumentId, longPeriods, shortPeriods)
}

/** Loads the instrument's calrolin (quote) facts. */
class LoadInstrumentDetails(
    private val viewModel: CFBasedDetailViewModel,
    private val refresh: Boolean,
    private val instrumentId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCalrolin(refresh, instrumentId)
}
