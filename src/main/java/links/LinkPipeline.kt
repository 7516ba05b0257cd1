package links

import formatting.LinkSettings

/**
 * The link settings of TypedHolder.linkifyUrls: links are made clickable, and a tapped link goes to
 * the handlers of [step] and then of [next] (ActionFunction walks them).
 */
class LinkPipeline(val step: LinkStep, val next: LinkStep?) : LinkSettings {
    override fun linksEnabled(): Boolean = true

    /** The handlers of both step chains, in order (ActionFunction's presenters). */
    fun iterator(): Iterator<Any?> =
        (generateSequence(step) { it.next } + generateSequence(next) { it.next }).mapNotNull { it.handler }.iterator()
}
