package overview.base

/** The fragment that holds the main overview pager (TabPagerAdapter). */
typealias OverviewHost = overview.MainOverviewFragment
