package analysis.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.list.DepotClickListener
import base.viewmodel.SnackBarViewModel
import kotlinx.coroutines.launch
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.local.room.entity.Instrument as InstrumentEntity
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.wrapper.JsonAnalysisWrapper
import de.oblefen.net.data.task.GetAnalysisDetailUseCase
import de.oblefen.net.data.task.GetShareDetailUseCase

/**
 * Holds the loaded analysis and share. The fetch continuations write to the mutable fields, and
 * observers read the read-only views.
 */
class AnalysisDetailViewModel internal constructor(val analysisUseCase: GetAnalysisDetailUseCase,
                                                   val shareUseCase: GetShareDetailUseCase) : SnackBarViewModel(),
        DepotClickListener, AnalysisListener {
    val mutableAnalysis: MutableLiveData<JsonAnalysisWrapper> = MutableLiveData()
    /**
     * This is the same LiveData object under a read-only type, so values the continuations set
     * reach observers.
     */
    val analysis: LiveData<JsonAnalysisWrapper> = mutableAnalysis

    val mutableShare: MutableLiveData<InstrumentEntity> = MutableLiveData()
    val share: LiveData<InstrumentEntity> = mutableShare

    /**
     * Loads the share data of the clicked instrument and publishes it to [share].
     *
     * @param instrument the clicked instrument
     */
    override fun onInstrumentClick(instrument: Instrument) {
        // Each click starts a separate load, and nothing here cancels an earlier one.
        viewModelScope.launch(block = FetchShareDetailContinuation(this, instrument))
    }

    /** A tapped analysis loads the share it is about, as a tapped instrument does. */
    override fun onAnalysisClick(analysis: JsonAnalysisWrapper) {
        val about = analysis.analysis
        onInstrumentClick(Instrument(baseData = BaseData(id = about.instrumentId, name = about.name, isin = about.isin)))
    }
}
