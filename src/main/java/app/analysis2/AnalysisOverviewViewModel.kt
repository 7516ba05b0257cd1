package app.analysis2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.JsonAnalysis
import de.oblefen.net.data.task.GetAnalysisOverviewUseCase
import org.koin.core.component.inject

/** The analyses overview: the analyses of the selected filter, loaded by fetchAnalyses. */
class AnalysisOverviewViewModel : SnackBarViewModel() {
    val analysisOverviewUseCase: GetAnalysisOverviewUseCase by inject()

    val analysesData = MutableLiveData<List<JsonAnalysis>>()
    val analyses: LiveData<List<JsonAnalysis>> get() = analysesData
}
