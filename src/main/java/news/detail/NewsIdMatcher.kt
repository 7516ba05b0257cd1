/*
 * A predicate that matches news items whose id equals the stored item's id; every matchMode value
 * compares in the same way.
 */
package news.detail

import de.oblefen.net.data.model.NewsInfo

internal class NewsIdMatcher(
    private val matchMode: Int,
    private val newsInfo: NewsInfo
) : (NewsInfo) -> Boolean {

    override operator fun invoke(newsInfo2: NewsInfo): Boolean {
        return when (matchMode) {
            0 -> newsInfo2.id == newsInfo.id
            else -> newsInfo2.id == newsInfo.id
        }
    }
}
