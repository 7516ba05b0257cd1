package base

/** The secured screen base under the name the instrument detail extends (it names its own tag). */
typealias BaseFragment = app.base.SecureBaseFragment
