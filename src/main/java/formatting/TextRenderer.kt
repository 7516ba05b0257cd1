package formatting

import linkify.RenderRequest

/** Renders message text into the view of a render request. */
interface TextRenderer {
    fun render(request: RenderRequest)
}
