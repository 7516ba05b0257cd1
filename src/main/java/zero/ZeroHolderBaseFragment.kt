package zero

/** The partner-broker area under the name the main activity uses. */
typealias ZeroHolderBaseFragment = app.web.ZeroHolderFragment
