package timeline

import kotlinx.coroutines.CoroutineScope
import java.util.Date

/** Sets the picked date of an instrument's timeline; refresh is unused. */
class DateUpdateTask(
    private val viewModel: TimelineViewModel,
    private val refresh: Boolean,
    private val date: Date,
    private val instrumentId: Int,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedDate.postValue(date)
    }
}
