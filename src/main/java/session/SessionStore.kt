package session

/** The recommendations' response cache (app.cache.MapHolder) under the name the request submit uses. */
typealias SessionStore = app.cache.MapHolder
