package app.qualifier

/** Koin's StringQualifier. */
typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
