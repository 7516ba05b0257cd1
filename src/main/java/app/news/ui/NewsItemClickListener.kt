package app.news.ui

import android.view.View
import de.oblefen.net.data.model.NewsInfo

/** Opens the news item at position of the row's list; kind 0 is the row's card, kind 1 its subtitle. */
class NewsItemClickListener(
    private val holder: NewsInfoHolder,
    private val newsInfos: ArrayList<NewsInfo>,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onNewsClick(position, newsInfos)
    }
}
