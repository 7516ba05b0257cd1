package app.news

/** Told which item of a news list was chosen. */
interface NewsSelectionListener {
    fun showNews(index: Int, newsInfos: ArrayList<*>)
}
