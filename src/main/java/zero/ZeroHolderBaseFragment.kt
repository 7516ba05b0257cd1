package zero

/** The partner-broker area under the name the main activity uses. */
typealias ZeroHolderBaseFragment = app.web.ZeroHolderFragment

/** The partner broker's web app page inside the holder. */
typealias ZeroBaseFragment = app.web.ZeroWebViewFragment
