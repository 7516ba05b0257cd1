package app.newsfeed

import app.util3.BaseEncoder
import de.oblefen.net.data.model.NewsInfo

/**
 * Opens the tapped slider item in the news detail pager, with the slider's items as the pages.
 * kind is the value the adapter passes; the slider uses one kind only.
 */
class NewsSliderClickHandler(private val adapter: NewsSliderAdapter, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun handleClick(position: Int, items: java.util.ArrayList<*>) {
        BaseEncoder.openNewsDetail(adapter.activity, items as java.util.ArrayList<NewsInfo>, position)
    }
}
