package html;

import android.text.Html;
import android.text.Spanned;

/** Turns the HTML texts that the bindings show into styled text. */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
