package app.di

/** Koin's KoinComponent under the package name the feed resolvers import. */
typealias KoinComponent = org.koin.core.component.KoinComponent
