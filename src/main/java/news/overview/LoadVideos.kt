package news.overview

import kotlinx.coroutines.CoroutineScope
import java.util.Date

/** The block that loads the videos tab of the news overview in the view model's scope. */
class LoadVideos(
    private val viewModel: NewsOverviewViewModel,
    private val refresh: Boolean,
    private val date: Date,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadVideos(refresh, date)
}
