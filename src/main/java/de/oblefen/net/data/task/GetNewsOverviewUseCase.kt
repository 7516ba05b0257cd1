/*
 * Delegates news-list, single-article and video requests to three Koin-injected repositories and
 * returns each Result unchanged. The methods only reorder arguments or fix one of them.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.NewsInfoRepository
import de.oblefen.net.data.repository.NewsListRepository
import de.oblefen.net.data.repository.VideoListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GetNewsOverviewUseCase : KoinComponent {
    private val newsListRepository by inject<NewsListRepository>()
    private val videoListRepository by inject<VideoListRepository>()
    private val newsInfoRepository by inject<NewsInfoRepository>()

    suspend fun getCryptoNews(forceUpdate: Boolean, hasTeaser: String, pageIndex: String, limit: String, date: Date) : Result<JsonNewsList> {
        // Arguments are reordered for the repository: date and pageIndex go before hasTeaser and
        // limit. Because three of them are Strings, a swap would still compile.
        return newsListRepository.getCryptoNews(forceUpdate, date, pageIndex, hasTeaser, limit)
    }

    suspend fun getIndicesNews(forceUpdate: Boolean, hasTeaser: String, pageIndex: String, limit: Int, date: Date) : Result<JsonNewsList> {
        // Here limit is an Int and comes before hasTeaser in the repository call.
        return newsListRepository.getIndexNews(forceUpdate, date, pageIndex, limit, hasTeaser)
    }

    suspend fun getNews(forceUpdate: Boolean, hasTeaser: String, id: String, limit: String, date: Date) : Result<JsonNewsList> {
        // Arguments pass through in the same order as received.
        return newsListRepository.getNews(forceUpdate, hasTeaser, id, limit, date)
    }

    suspend fun getNewsInfo(forceUpdate: Boolean, id : Int): Result<JsonNews> {
        return newsInfoRepository.getNewsInfo(forceUpdate, id)
    }

    suspend fun getVideos(forceUpdate: Boolean, offset : Date): Result<JsonVideoList> {
        // The repository's second argument is always an empty string, and offset is passed third.
        return videoListRepository.getVideos(forceUpdate, "", offset)
    }

}
