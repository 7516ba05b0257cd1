package app.coroutines

/** The application-wide coroutine scope (kotlinx.coroutines' GlobalScope). */
typealias AppScope = kotlinx.coroutines.GlobalScope
