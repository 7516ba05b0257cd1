/*
 * Binding that formats one quote value into four labels. setQuote stores the value and marks bit
 * 1, and k() marks bit 2. e() builds four strings from string resources with the quote as the
 * format argument and passes each string to a_2.E with its label. t() maps only variable id 35 to
 * setQuote.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.d_2;
import de.oblefen.net.R;

public final class StatusBarBinding extends QuoteBinding  {

    /**
     * Bit 1 marks a new quote and bit 2 a full refresh. The update pass treats both alike, because
     * all four labels depend on the one value.
     */
    public long dirtyFlags;

    /**
     * Maps keys to view slots 5 through 17.
     */
    public static final SparseIntArray VIEW_INDEXES = (new SparseIntArray());

    static {
        VIEW_INDEXES.put(2131362520, 5);
        VIEW_INDEXES.put(2131362483, 6);
        VIEW_INDEXES.put(2131362486, 7);
        VIEW_INDEXES.put(2131362485, 8);
        VIEW_INDEXES.put(2131362489, 9);
        VIEW_INDEXES.put(2131362492, 10);
        VIEW_INDEXES.put(2131362482, 11);
        VIEW_INDEXES.put(2131362491, 12);
        VIEW_INDEXES.put(2131362480, 13);
        VIEW_INDEXES.put(2131362484, 14);
        VIEW_INDEXES.put(2131362524, 15);
        VIEW_INDEXES.put(2131362015, 16);
        VIEW_INDEXES.put(2131362016, 17);
    }

    @Override
    public final void e() {
        String fourthLabelText;
        String thirdLabelText;
        String firstLabelText;
        String secondLabelText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the mask is cleared, so a quote set later raises bit 1 again and gets its own
        // pass.
        final String mQuote = this.quote;
        // getString(id, args) formats each resource with mQuote, so every label gets its own
        // template around the same value. A null quote is handed to the formatter as is.
        if ((dirtyFlags & 3L) != 0L) {
            fourthLabelText = fourthLabel.getResources().getString(R.string.quote_label_fourth, mQuote);
            thirdLabelText = thirdLabel.getResources().getString(R.string.quote_label_third, mQuote);
            firstLabelText = firstLabel.getResources().getString(R.string.quote_label_first, mQuote);
            secondLabelText = secondLabel.getResources().getString(R.string.quote_label_second, mQuote);
        } else {
            // These nulls only keep the locals definitely assigned. The block that would use them
            // is skipped by the same 3 mask test.
            fourthLabelText = null;
            thirdLabelText = null;
            firstLabelText = null;
            secondLabelText = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            a_2.E(firstLabel, firstLabelText);
            a_2.E(secondLabel, secondLabelText);
            a_2.E(thirdLabel, thirdLabelText);
            a_2.E(fourthLabel, fourthLabelText);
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
            // Uses bit 2, not 1, so a full refresh stays distinct from a quote change while both
            // pass the 3 mask.
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int sourceId, Object type) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String type) {
        // Returns false for any id but 35, so a caller can tell that this binding does not take
        // that variable.
        boolean acceptedVariable = true;
        if (35 == variableId) {
            setQuote(type);
        } else {
            acceptedVariable = false;
        }
        return acceptedVariable;
    }

    @Override
    public final void setQuote(String quote) {
        this.quote = quote;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 1L;
        }
        d(35);
        p();
    }

    /**
     * The label views arrive in first-to-fourth order, followed by the ConstraintLayout. No
     * initial mask is set here.
     */
    public StatusBarBinding(d_2 component, View rootView, MaterialTextView firstLabel, MaterialTextView secondLabel, MaterialTextView thirdLabel, MaterialTextView fourthLabel, ConstraintLayout constraintLayout) {
        super(component, rootView, firstLabel, secondLabel, thirdLabel, fourthLabel, constraintLayout);
    }
}
