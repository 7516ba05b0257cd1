/*
 * Fills a title and a subtitle text view from one string. setValue stores valueText, marks bit 0
 * and calls d(35) and p(). e() later formats that string into two string resources and passes each
 * result with its view to a_2.E. k() marks bit 1 instead, and e() treats either bit the same way,
 * so both paths refresh both views. t() routes variable id 35 to setValue and returns false for
 * any other id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import a.a_2;
import c0.d_2;
import de.oblefen.net.R;

public final class ContentHeaderBinding extends TextRowBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362520, 3);
        sViewsWithIds.put(2131362483, 4);
        sViewsWithIds.put(2131362485, 5);
        sViewsWithIds.put(2131362482, 6);
        sViewsWithIds.put(2131362487, 7);
        sViewsWithIds.put(2131362489, 8);
        sViewsWithIds.put(2131362491, 9);
        sViewsWithIds.put(2131362488, 10);
        sViewsWithIds.put(2131362480, 11);
        sViewsWithIds.put(2131362484, 12);
        sViewsWithIds.put(2131362524, 13);
        sViewsWithIds.put(2131362015, 14);
        sViewsWithIds.put(2131362016, 15);
    }
    // dirty flag (bit 0: value text, bit 1: full rebind)
    public long dirtyFlags;

    public ContentHeaderBinding(d_2 bindingComponent, View root
            , com.google.android.material.textview.MaterialTextView subtitleView
            , com.google.android.material.textview.MaterialTextView titleView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, subtitleView, titleView, rootLayout);
    }

    /**
     * The constructor does not call this, so dirtyFlags starts at 0 and i() reports false until
     * k() or setValue runs.
     */
    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int variableId, String variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setValue(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setValue(String Value) {
        this.valueText = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(35);
        super.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Value = this.valueText;
        String Valuetitle = null;
        String Valuesubtitle = null;

        // Example: after setValue("X") the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so both
        // resources are formatted with "X" as their argument. A snapshot of 0 skips both blocks
        // and leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view's own Resources supplies its format string, so the two results differ
            // while sharing one argument.
            Valuetitle = titleView.getResources().getString(R.string.quote_label_third, Value);
            Valuesubtitle = subtitleView.getResources().getString(R.string.quote_label_first, Value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            a_2.E(this.subtitleView, Valuesubtitle);
            a_2.E(this.titleView, Valuetitle);
        }
    }
}
