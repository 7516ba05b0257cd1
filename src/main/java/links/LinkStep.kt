package links

import linkhandling.LinksHandler

/** One step of a link pipeline: its [handler], then those of [next]. */
class LinkStep(val handler: LinksHandler?, val next: LinkStep?)
