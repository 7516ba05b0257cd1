package net.jalvovia.content

/** The request body type under the package the engine code imports. */
typealias ContentBase = app.contentbase.ContentBase
