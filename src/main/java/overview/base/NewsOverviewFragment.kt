package overview.base

/** The news overview tab, under the package of the other overview tabs' base. */
typealias NewsOverviewFragment = news.overview.NewsOverviewFragment
