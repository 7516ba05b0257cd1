package bison

/** The crypto-partner landing page under the name the main activity uses. */
typealias BisonLandingFragment = app.support.BisonLandingFragment
