/*
 * One-argument function whose mode is set by the constructor used. The LinkHandler constructor
 * (kind 0) swaps each URLSpan in the target for a SafeClickableSpan over the same range and flags;
 * its filter is an ActionFunction built from this mapper and the span's URL. The PendingFlag
 * constructor (kind 1) appends each value to an Accumulator with a separator between values, using
 * the shared flag to spot the first one.
 */
package app.ui;

import app.collections2.Accumulator;
import app.lang.PendingFlag;
import app.lang.Result;
import app.links.LinkHandler;
import v4.BaseFunction;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import java.io.Serializable;

public final class SpanMapper extends BaseFunction implements Serializable {
    public final int kind;
    public final Object state;
    public final CharSequence source;
    public final CharSequence target;

    public SpanMapper(PendingFlag state, Accumulator source, String target) {
        super(false);
        this.kind = 1;
        this.state = state;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object apply(Object span) {
        switch (this.kind) {
            case 0: {
                URLSpan o = (URLSpan)span;
                ClickableSpan clickableSpan = new SafeClickableSpan(o, new ActionFunction(this, o.getURL()));
                Spanned spanned = (Spanned)this.source;
                // Start, end and flags are read from source before the span is removed from
                // target; if both are the same text, reading after removal would give -1
                // positions.
                int spanStart = spanned.getSpanStart((Object)o);
                int spanEnd = spanned.getSpanEnd((Object)o);
                int spanFlags = spanned.getSpanFlags((Object)o);
                Spannable spannable = (Spannable)this.target;
                spannable.removeSpan((Object)o);
                // The new span reuses the old flags, so its behaviour when text is inserted at its
                // edges matches the URLSpan it replaces.
                spannable.setSpan((Object)clickableSpan, spanStart, spanEnd, spanFlags);
                return Result.VALUE;
            }
            default: {
                // The separator goes before every value but the first.
                PendingFlag pendingFlag = (PendingFlag)this.state;
                Accumulator o2 = (Accumulator)this.source;
                // Example: with pending true and target ", ", values a, b and c append "a", then
                // ", b", then ", c". The first call returns Result.VALUE; later calls return the
                // accumulator.
                if (pendingFlag.pending) {
                    o2.appendValue(span);
                    pendingFlag.pending = false;
                    return Result.VALUE;
                }
                o2.appendText((String)this.target);
                o2.appendValue(span);
                return o2;
            }
        }
    }

    public SpanMapper(LinkHandler state, Spanned source, Spannable target) {
        super(false);
        this.kind = 0;
        // A null handler throws here through getClass instead of on the first click.
        state.getClass();
        this.state = state;
        this.source = source;
        this.target = target;
    }
}
