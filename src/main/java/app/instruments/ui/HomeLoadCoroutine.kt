package app.instruments.ui

import android.view.View
import app.util3.BaseEncoder
import de.oblefen.net.data.model.NewsInfo

/**
 * Opens the news at [position] of the row's list in the news detail pager; kind 0 is the
 * headline, kind 1 the image card.
 */
class HomeLoadCoroutine(
    private val holder: NewsInfoViewHolder,
    private val newsInfos: ArrayList<NewsInfo>,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        BaseEncoder.openNewsDetail(holder.activity, newsInfos, position)
    }
}
