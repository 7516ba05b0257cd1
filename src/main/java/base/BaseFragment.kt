package base

/** The secured screen base under the name the instrument detail extends (it names its own tag). */
typealias BaseFragment = app.base.SecureBaseFragment

/** The tracked, secured screen base under the name the depot detail views extend. */
typealias BaseDetailViewFragment = app.base.TrackedSecureFragment
