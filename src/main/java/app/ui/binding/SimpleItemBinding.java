/*
 * SimpleBindingBase subclass with no bindable variables. k() sets a one-bit dirty flag and calls
 * p(), e() clears the flag, and i() reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding extends SimpleBindingBase {
    /**
     * Pairs five view ids with slots 1 to 5; nothing in this class reads the map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131361873, 1);
        viewIds.put(2131362527, 2);
        viewIds.put(2131363096, 3);
        viewIds.put(2131363097, 4);
        viewIds.put(2131363098, 5);
    }

    public SimpleItemBinding(int j, View view, Object obj) {
        // j, view and obj pass to SimpleBindingBase unchanged.
        super(j, view, obj);
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int i, int j, Object obj) {
        // Every child change report is rejected with false.
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Accepts every id and keeps nothing.
        return true;
    }
}
