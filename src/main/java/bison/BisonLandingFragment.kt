package bison

/** The crypto-partner landing page under the name the main activity uses. */
typealias BisonLandingFragment = app.support.BisonLandingFragment

/** The same landing page as the start screen (StartMode.LANDING) of the crypto area. */
typealias BisonStartFragment = app.support.BisonLandingFragment

/** The crypto area's host screen, whose child container shows the start, login or web screen. */
typealias BisonFragment = app.support.BisonMainFragment
