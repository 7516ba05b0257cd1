package app.content

/** The request body type (ktor's OutgoingContent) under the package the channel copy imports. */
typealias ContentBase = app.contentbase.ContentBase
