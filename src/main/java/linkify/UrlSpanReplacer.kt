package linkify

import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.core2.TypedHolder
import links.LinkPipeline

/** Replaces a URL span of text by a clickable span over the same range in spannable that routes the URL. */
class UrlSpanReplacer(private val owner: Any?, private val text: Spanned, private val spannable: Spannable) {
    fun apply(span: URLSpan) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A link pipeline of the owner takes the tap; without one the URL opens as before.
                val pipeline = (owner as? TypedHolder)?.tertiary as? LinkPipeline
                if (pipeline != null) pipeline.onLinkClicked(span.url) else span.onClick(widget)
            }
        }, start, end, flags)
    }
}
