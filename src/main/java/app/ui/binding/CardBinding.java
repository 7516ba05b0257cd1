/*
 * Concrete binding for the three-text card. Headline, caption and subtitle are kept in the base
 * fields, and each setter marks its own dirty bit: 1 for headline, 2 for caption, 4 for subtitle.
 * k() marks bit 8, which forces every label on the next pass. e() takes the mask and passes only
 * the marked values to a_2.E together with their labels.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.d_2;

public final class CardBinding extends DetailCardBaseBinding {

    /**
     * Pending-change mask. Every method in this class that reads or writes it does so under this
     * object's lock.
     */
    public long dirtyFlags;

    /**
     * Maps keys to view slots 4 through 9.
     */
    public static final SparseIntArray VIEW_INDEXES = (new SparseIntArray());

    static {
        VIEW_INDEXES.put(2131362544, 4);
        VIEW_INDEXES.put(2131362563, 5);
        VIEW_INDEXES.put(2131362562, 6);
        VIEW_INDEXES.put(2131362564, 7);
        VIEW_INDEXES.put(2131362561, 8);
        VIEW_INDEXES.put(2131362351, 9);
    }

    @Override
    public final void e() {
        String subtitle;
        long dirtyFlags;
        String caption;
        String headline;
        // The mask is copied and cleared under the lock before the values are read. A setter that
        // runs during this pass sets its bit again, so its change is handled by a later pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        headline = this.headline;
        caption = this.caption;
        subtitle = this.subtitle;
        // Each test combines the value's bit with 8, so a full refresh writes all three labels.
        // For example, after setCaption alone the mask is 2: only 2 & 10 is non-zero, so only
        // captionLabel is written.
        if ((dirtyFlags & 9L) != 0L) {
            a_2.E(headlineLabel, headline);
        }
        if ((dirtyFlags & 10L) != 0L) {
            a_2.E(captionLabel, caption);
        }
        if ((dirtyFlags & 12L) != 0L) {
            a_2.E(subtitleLabel, subtitle);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // This replaces the mask rather than ORing into it. Earlier bits are already covered
            // by the full refresh that bit 8 implies.
            this.dirtyFlags = 8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int sourceId, Object type) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String type) {
        // Routes a variable id to its setter and returns false for any other id. Each setter
        // reports the same id through d().
        boolean acceptedVariable = true;
        if (77 == variableId) {
            setHeadline(type);
        } else if (79 == variableId) {
            setCaption(type);
        } else if (56 == variableId) {
            setSubtitle(type);
        } else {
            acceptedVariable = false;
        }
        return acceptedVariable;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // The value is stored before its bit is set under the lock, so a pass that sees bit 4 also
        // sees this subtitle.
        this.subtitle = subtitle;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 4L;
        }
        d(56);
        p();
    }

    @Override
    public final void setHeadline(String headline) {
        this.headline = headline;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 1L;
        }
        d(77);
        p();
    }

    @Override
    public final void setCaption(String caption) {
        this.caption = caption;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 2L;
        }
        d(79);
        p();
    }

    /**
     * Passes the views straight to the base and sets no initial mask or tags. dirtyFlags therefore
     * starts at 0 until a setter or k() runs.
     */
    public CardBinding(d_2 component, View rootView, MaterialTextView subtitleLabel, MaterialTextView headlineLabel, View topSpacer, View statusIcon, FrameLayout cardContainer, View spacerView, MaterialTextView captionLabel) {
        super(component, rootView, subtitleLabel, headlineLabel, topSpacer, statusIcon, cardContainer, spacerView, captionLabel);
    }
}
