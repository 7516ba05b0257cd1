/*
 * Concrete NestedListBinding with no data variables. e() only clears the pending mask under the
 * lock, k() sets it to 1 and calls p(), and i() reports whether it is non-zero. t() accepts every
 * id and n() declines every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.ui.recyclerview.NestedScrollableHost;

import c0.d_2;

public final class NestedListItemBinding extends NestedListBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362906, 1);
        sparseIntArray.put(2131362938, 2);
        sparseIntArray.put(2131362937, 3);
        sparseIntArray.put(2131362936, 4);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    public NestedListItemBinding(d_2 bindingComponent, View view, View view2, RecyclerView recyclerView, NestedScrollableHost nestedScrollableHost, MaterialTextView materialTextView) {
        // Views pass straight to NestedListBinding in the same order; the mask stays 0 until k()
        // is called.
        super(bindingComponent, view, view2, recyclerView, nestedScrollableHost, materialTextView);
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }
}
