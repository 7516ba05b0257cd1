package app.commodity

import app.charts.NewsListAdapter
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo

/**
 * Adds a page of news: the first page starts the news list, later pages are appended to it.
 */
@Suppress("UNCHECKED_CAST")
fun NewsListAdapter.addNews(news: Any?) {
    val page = news as List<NewsInfo>
    val list = getViewTypes().firstOrNull { it.javaClass == CommonViewType.ListViewType.NewsList::class.java }
        as CommonViewType.ListViewType.NewsList?
    if (list == null) {
        addItem(CommonViewType.ListViewType.NewsList(1, page))
    } else {
        list.newsInfos.addAll(page)
        notifyDataSetChanged()
    }
}
