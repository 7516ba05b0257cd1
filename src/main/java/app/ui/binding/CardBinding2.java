/*
 * A binding with no bindable variables. Its only state is one dirty flag: k() sets it to 1 and
 * calls p(), e() clears it under the lock, and i() reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class CardBinding2 extends SimpleBindingBase {
    /**
     * Pairs each listed view id with a distinct slot from 1 to 4; no method in this class reads
     * the map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362134, 1);
        viewIds.put(2131362136, 2);
        viewIds.put(2131362133, 3);
        viewIds.put(2131362137, 4);
    }

    public CardBinding2(int j, View view, Object obj) {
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
        // Returns false for every child change report.
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Returns true for any id while storing nothing, since the class has no variable fields.
        return true;
    }
}
