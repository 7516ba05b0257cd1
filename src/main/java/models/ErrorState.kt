package models

/** The connection state an error layout shows (SupportUtils). */
typealias ErrorState = app.support.SupportUtils
