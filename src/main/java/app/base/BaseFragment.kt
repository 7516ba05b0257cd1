package app.base

/** The tracked, secured screen base under the name most screens extend. */
typealias BaseFragment = TrackedSecureFragment
