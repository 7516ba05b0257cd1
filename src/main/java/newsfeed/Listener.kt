package newsfeed

/** Opens the news items of a feed at a position. */
interface Listener {
    fun showNewsItems(size: Int, newsInfos: ArrayList<*>)
}
