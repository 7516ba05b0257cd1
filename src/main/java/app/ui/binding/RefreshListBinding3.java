/*
 * Holds a RecyclerView and a SwipeRefreshLayout and binds no variables; its only view work is
 * removing the list's item animator. k() marks bit 0 and calls p(). e() takes and clears the flags
 * and, when bit 0 was set, calls setItemAnimator(null) on itemList. The constructor does not call
 * k(), so this happens only after k() has run.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public final class RefreshListBinding3 extends o_2  {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout listRefresh;
    // dirty flag
    public long dirtyFlags;

    public RefreshListBinding3(d_2 bindingComponent, View root
            , androidx.recyclerview.widget.RecyclerView itemList
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout listRefresh
            ) {
        super(0, root, bindingComponent);
        this.itemList = itemList;
        this.listRefresh = listRefresh;
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means a k() during the view update leaves bit 0
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null item animator, RecyclerView applies item changes without animation.
            this.itemList.setItemAnimator(null);
        }
    }

    /** Inflates or binds fragment_crypto_overview. */
    public static RefreshListBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558509, parent, attachToParent);
    }
}
