package linkify

/** The link configuration under the name the instrument list uses. */
typealias LinkConfig = links.LinkConfig
