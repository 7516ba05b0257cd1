package tasks

/** The shared OkHttp client of the recommendations SDK (httpclients.ClientProvider) under the name SupportUtils uses. */
typealias TraversalPruner = httpclients.ClientProvider
