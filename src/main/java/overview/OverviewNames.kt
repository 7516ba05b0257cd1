package overview

/** The main overview with its instrument tabs, under the name the navigation helpers look it up by. */
typealias OverviewBaseFragment = MainOverviewFragment
