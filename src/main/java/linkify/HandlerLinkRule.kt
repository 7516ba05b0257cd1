package linkify

/** A link step that tells a handler, under the name the instrument list uses. */
typealias HandlerLinkRule = links.LinkStep
