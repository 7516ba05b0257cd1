/*
 * Supplies a value based on kind. Kind 0 returns the stored TextView itself, and kind 1 unwraps a
 * ViewWrapper and produces from the inner wrapper. Any other kind calls produce on a Producer.
 */
package app.ui;

import linkify.MessageViewHolder;
import app.views.ViewWrapper;
import app.functional.Producer;

import android.widget.TextView;

import java.io.Serializable;

public final class ViewSource implements MessageViewHolder, Serializable {
    public final int kind;
    public final Object value;

    public ViewSource(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object produceValue() {
        switch (kind) {
            case 0:
                return (TextView) value;
            case 1:
                return ((ViewWrapper) ((ViewWrapper) value).unwrap()).produce();
            default:
                return ((Producer) value).produce();
        }
    }

    public ViewSource(ViewWrapper value) {
        // A null wrapper throws here rather than on first use.
        value.getClass();
        kind = 1;
        this.value = value;
    }
}
