package app.actions

import de.oblefen.net.data.model.NewsInfo

/**
 * The predicate the stored news lists are cleared with: [kind] 9 for the bookmarks, 10 for the
 * last-seen list; each matches every entry, so confirming removes them all.
 */
class NewsListLambda(private val kind: Int) : (NewsInfo) -> Boolean {
    override fun invoke(item: NewsInfo): Boolean = true
}
