/*
 * A binding with no bound values on top of AbstractBaseBinding. It only tracks one pending bit
 * that k() sets and e() clears, accepts any id in t(), and passes its constructor arguments
 * straight to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import de.oblefen.net.R;

public final class FragmentBisonMainBinding extends AbstractBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0 because the constructor does not call k(), so i() reports nothing pending until
     * k() runs.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.tv_dsce_scheme_container, 1);
    }

    public FragmentBisonMainBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Returns true for every id without storing the string.
        return true;
    }
}
