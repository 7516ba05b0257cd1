package base.fragment

/** The tracked, secured screen base under the name the depot tab settings extend. */
typealias BaseFragment = app.base.TrackedSecureFragment
