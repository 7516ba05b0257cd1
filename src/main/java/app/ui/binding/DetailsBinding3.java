/*
 * Binds a scroll layout that has no variables. From the four-slot array that o_2.m returns for
 * VIEW_IDS, the constructor uses only slot 0, the NestedScrollView root, and clears its tag.
 * dirtyFlags holds a single bit that k() sets and e() clears without writing any view, while t()
 * accepts any variable and n() reports no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import c0.o_2;

public final class DetailsBinding3 extends SimpleBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131363138, 1);
        VIEW_IDS.put(2131363139, 2);
        VIEW_IDS.put(2131363140, 3);
    }

    public DetailsBinding3(View root) {
        this(root, o_2.m(root, 4, null, VIEW_IDS));
    }

    private DetailsBinding3(View root, Object[] bindings) {
        super(0, root, null);
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        s(root);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // This is the only bit the class ever sets, and i() stays true from here until the
            // next e().
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean t(int variableId, String value) {
        return true;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
