/*
 * Fetches videos for an instrument and date, casts the successful payload to JsonVideoList and
 * publishes its videos. On failure the old list stays and a snackbar shows the error.
 */
package app.fragments

import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Result
import java.util.Date

suspend fun loadVideos(viewModel: ShareDetailViewModel, refresh: Boolean, id: Int, date: Date) {
    val result = viewModel.useCase.getVideos(refresh, id.toString(), date)

    if (result is Result.Success)
        viewModel.mutableVideos.value = ((result.data as JsonVideoList).videos)
    else
        viewModel.showSnackBarMessage(result as Result.Error)
}
