package analysis.detail

import de.oblefen.net.data.model.wrapper.JsonAnalysisWrapper

/** Told when an analysis card is tapped. */
interface AnalysisListener {
    fun onAnalysisClick(analysis: JsonAnalysisWrapper)
}
