/*
 * Implements ViewPairTextBinding's two string variables. Each setter stores its value, sets its
 * own dirty bit, and calls d() with the variable's id and then p(). e() later passes primaryText
 * with startLabel, and secondaryText with endLabel, to a_2.E. k() sets the full-rebind bit, which
 * e() treats as a change to both variables. t() routes ids 87 and 67 to the setters and returns
 * false for any other id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import a.a_2;
import c0.d_2;

public final class PairTextBinding extends ViewPairTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362092, 3);
        sViewsWithIds.put(2131362510, 4);
        sViewsWithIds.put(2131362086, 5);
        sViewsWithIds.put(2131361965, 6);
    }
    // dirty flag (bit 0: secondary text, bit 1: primary text, bit 2: full rebind)
    public long dirtyFlags;

    public PairTextBinding(d_2 bindingComponent, View root
            , android.view.View startView
            , android.view.View endView
            , com.google.android.material.textview.MaterialTextView startLabel
            , com.google.android.material.textview.MaterialTextView endLabel
            ) {
        super(bindingComponent, root, startView, endView, startLabel, endLabel);
    }

    /**
     * The constructor does not call this, so dirtyFlags stays 0 until k() or a setter runs.
     */
    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        if (87 == variableId) {
            setSecondaryText(variable);
        }
        else if (67 == variableId) {
            setPrimaryText(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPrimaryText(String Title) {
        this.primaryText = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        d(67);
        super.p();
    }
    @Override
    public final void setSecondaryText(String Sub) {
        this.secondaryText = Sub;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(87);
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
        String Title = this.primaryText;
        String Sub = this.secondaryText;
        // Example: setPrimaryText alone leaves 0x2. Then 0x2 & 0x6 is nonzero, so startLabel is
        // written, while 0x2 & 0x5 is zero, so endLabel is skipped. After k() the snapshot 0x4
        // passes both tests.
        if ((dirtyFlags & 0x6L) != 0) {
            a_2.E(this.startLabel, Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            a_2.E(this.endLabel, Sub);
        }
    }
}
