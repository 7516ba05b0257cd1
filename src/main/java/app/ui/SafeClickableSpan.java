package app.ui;

import app.lang.Checks;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Click span that wraps a URLSpan. On click the filter is asked first, and the wrapped span's own
 * click handling runs only when Checks.isTrue rejects the filter's answer.
 */
public final class SafeClickableSpan extends ClickableSpan {
    public final ActionFunction filter;
    public final URLSpan span;
    public SafeClickableSpan(URLSpan span, ActionFunction filter) {
        super();
        this.span = span;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        if (!Checks.isTrue(filter.apply(view))) {
            span.onClick(view);
        }
    }
}
