/*
 * Binds a scroll layout that has no variables. From the five-slot array that o_2.m returns, the
 * constructor uses only slot 0, the NestedScrollView root, and clears its tag. dirtyFlags holds
 * one bit that k() sets and e() clears without writing any view, and t() and n() accept and ignore
 * every call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import c0.o_2;

public final class ThumbnailBinding extends SimpleBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131363138, 1);
        VIEW_IDS.put(2131362429, 2);
        VIEW_IDS.put(2131363139, 3);
        VIEW_IDS.put(2131363140, 4);
    }

    public ThumbnailBinding(View root) {
        this(root, o_2.m(root, 5, null, VIEW_IDS));
    }

    private ThumbnailBinding(View root, Object[] bindings) {
        super(0, root, null);
        // The -1 lasts only until k() at the end of the constructor sets the flags to 1.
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
