package app.viewmodel

/** The registry of link handlers that ActionFunction walks: the link pipeline of TypedHolder.linkifyUrls. */
typealias DetailViewModel = links.LinkPipeline
