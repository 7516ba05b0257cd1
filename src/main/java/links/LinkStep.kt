package links

import linkhandling.LinksHandler

/** One step of a link pipeline: tells [handler] of each tapped link, then hands it to [next]. */
class LinkStep(val handler: LinksHandler?, val next: LinkStep?) {
    fun onLinkClicked(link: String) {
        handler?.onLinkClicked(link)
        next?.onLinkClicked(link)
    }
}
