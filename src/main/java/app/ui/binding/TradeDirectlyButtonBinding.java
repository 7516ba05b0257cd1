/*
 * Registers the five ids of the trade-directly text and buttons and keeps only a pending flag, so
 * nothing here writes to a view. Unlike the other bindings without variables, its constructor
 * passes the caller's local field count and binding component straight through. i() reads the flag
 * under the object's lock. The flag starts at -1 and is 1 after k().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import de.oblefen.net.R;

/**
 * Binds the trade-directly integration: a text and three buttons. It has no variables: k() sets its one pending bit and e() clears it.
 */
public final class TradeDirectlyButtonBinding extends c0.o_2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Each id gets its own slot, from 1 to 5.
        viewIds.put(R.id.trade_directly_text, 1);
        viewIds.put(R.id.trade_directly_buttons, 2);
        viewIds.put(R.id.trade_directly_first, 3);
        viewIds.put(R.id.trade_directly_second, 4);
        viewIds.put(R.id.trade_directly_third, 5);
    }

    public TradeDirectlyButtonBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String value) {
        return false;
    }
}
