package base

/** The refreshable screen base under the name the depot list extends. */
typealias BaseDetailViewFragment = data.RefreshableFragment
