package app.koinctx

/** The running Koin's holder (Y2.KoinHolder). */
typealias KoinHolder = Y2.KoinHolder
