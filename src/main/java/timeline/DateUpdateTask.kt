package timeline

import app.analysis2.fetchAnalyses
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/** Fetches the analyses of a tab's filter up to a date. */
class DateUpdateTask(
    private val viewModel: TimelineViewModel,
    private val refresh: Boolean,
    private val date: Date,
    private val tabFilter: String,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchAnalyses(refresh, date, tabFilter)
    }
}
