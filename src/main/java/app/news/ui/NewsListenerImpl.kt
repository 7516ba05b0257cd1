package app.news.ui

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.NewsInfo
import app.util3.BaseEncoder
import newsclicks.NewsClickListener
import newsclicks.NewsListener

/**
 * Forwards news and instrument clicks to the [BaseEncoder] helpers, using the activity of [OverviewAdapter].
 */
class NewsListenerImpl(
        val host: OverviewAdapter
) : NewsClickListener, NewsListener {
	override fun onNewsClick(position: Int, newsInfos: ArrayList<NewsInfo>) {
		// Passes the whole list and the tapped index, so the tapped item is identified by its
		// position in that list.
		BaseEncoder.openNewsDetail(host.activity, newsInfos, position)
	}

	override fun onInstrumentClick(instrument: Instrument?, position: Int, subCategory: String?) {
		// Without an instrument there is nothing to show; a missing sub category is empty.
		BaseEncoder.updateFragmentTitle(host.activity, instrument ?: return, position, subCategory.orEmpty())
	}
}
