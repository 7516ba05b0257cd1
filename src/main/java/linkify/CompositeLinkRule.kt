package linkify

/** The link pipeline under the name the instrument list uses. */
typealias CompositeLinkRule = links.LinkPipeline
