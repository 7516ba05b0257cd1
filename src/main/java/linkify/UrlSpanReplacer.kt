package linkify

/** Replaces a URL span of a text by a SafeClickableSpan that routes the link: app.ui.SpanMapper (kind 0) under the name TypedHolder.linkifyUrls uses. */
typealias UrlSpanReplacer = app.ui.SpanMapper
