package news.overview

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.oblefen.net.data.model.JsonVideo
import de.oblefen.net.data.task.GetNewsOverviewUseCase
import org.koin.android.ext.android.get

/**
 * Kind 1 is the factory of the overview's view model; kind 0 is the handle the video rows get.
 */
class NewsVideoClickListener(private val fragment: NewsOverviewFragment, private val kind: Int) :
    () -> ViewModelProvider.Factory {

    /** A tapped video row: the video's URL opens in the app that plays it. */
    fun openVideo(video: JsonVideo) =
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(video.videoUrl)))

    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NewsOverviewViewModel(fragment.get<GetNewsOverviewUseCase>()) as T
    }
}
