package app.fragments

import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.coroutines.Continuation

/** Loads the share's videos up to [date] (loadVideos) as a coroutine block; completion is not used. */
class VideoLoadTask(
    private val viewModel: ShareDetailViewModel,
    private val refresh: Boolean,
    private val instrumentId: Int,
    private val date: Date,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadVideos(viewModel, refresh, instrumentId, date)
}
