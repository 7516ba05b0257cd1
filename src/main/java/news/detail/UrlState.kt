package news.detail

/**
 * What UrlRouteResolver makes of a link: the path left after stripping scheme and host (later the
 * slug or news id text), the instrument type of the matched pattern, and which kind of target it is.
 */
class UrlState {
    var url: String = ""
    var instrumentType: Int = 0
    var newsId: Int = 0
    var hasNewsId: Boolean = false
    var isPattern: Boolean = false
    var isTradeSpot: Boolean = false
}
