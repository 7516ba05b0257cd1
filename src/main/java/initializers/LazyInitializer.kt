package initializers

import app.actions.DateFormatter
import app.actions.PrefsStore
import app.actions.ResourceReader
import news.detail.NewsBookmarkStore
import org.koin.core.context.GlobalContext

/**
 * The initializer of a lazily looked-up service: index names the service (12 preferences, 26 date
 * formatter, 27 news bookmarks, 28 resources). The rows' other indices (23 to 25) name values no
 * caller reads; they give null. The owner only marks who asks.
 */
class LazyInitializer(private val owner: Any, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val koin = GlobalContext.get()
        return when (index) {
            12 -> koin.get<PrefsStore>()
            26 -> koin.get<DateFormatter>()
            27 -> koin.get<NewsBookmarkStore>()
            28 -> koin.get<ResourceReader>()
            else -> null
        }
    }
}
