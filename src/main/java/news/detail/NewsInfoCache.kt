package news.detail

import de.oblefen.net.data.model.NewsInfo

/**
 * The articles opened in the news pager, by news id, for the pages and banners that show them.
 */
class NewsInfoCache {
    private val items = LinkedHashMap<String, NewsInfo>()

    @Synchronized
    fun add(newsInfo: NewsInfo) {
        items[newsInfo.id.toString()] = newsInfo
    }

    @Synchronized
    fun containsKey(id: String): Boolean = items.containsKey(id)

    @Synchronized
    operator fun get(id: String): NewsInfo? = items[id]
}
