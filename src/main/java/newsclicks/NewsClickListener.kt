package newsclicks

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.NewsInfo

/** Told when a news item of a list is tapped; the whole list goes along with the tapped index. */
interface NewsClickListener {
    fun onNewsClick(position: Int, newsInfos: ArrayList<NewsInfo>)
}

/** A news list's listener: news taps and taps on an instrument of a row. */
interface NewsListener : NewsClickListener {
    fun onInstrumentClick(instrument: Instrument?, position: Int, subCategory: String?)
}
