package links

import formatting.LinkSettings

/**
 * The link settings of TypedHolder.linkifyUrls: links are made clickable, and a tapped link goes to
 * [step] and then to [next].
 */
class LinkPipeline(val step: LinkStep, val next: LinkStep?) : LinkSettings {
    override fun linksEnabled(): Boolean = true

    fun onLinkClicked(link: String) {
        step.onLinkClicked(link)
        next?.onLinkClicked(link)
    }
}
