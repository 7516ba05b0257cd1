package links

import formatting.TextRenderer
import linkify.RenderRequest

/**
 * How a text's links are made clickable (the renderer of TypedHolder.linkifyUrls). The callers set
 * the text themselves before linkifying, so rendering leaves it as it is; [leading] and [trailing]
 * are the steps a link pipeline starts and ends with (none by default).
 */
class LinkConfig(val leading: LinkStep?, val trailing: LinkStep?) : TextRenderer {

    /** The instrument list's names for the two steps. */
    val matcher: LinkStep? get() = leading
    val styler: LinkStep? get() = trailing

    override fun render(request: RenderRequest) {
    }

    companion object {
        @JvmField
        val DEFAULT = LinkConfig(null, null)

        val default: LinkConfig get() = DEFAULT
    }
}
