/*
 * Binds a list screen whose image, RecyclerView and empty-state text arrive ready-made through the
 * constructor and go straight to ListHeaderBinding2. Its only view work happens in e(): once k()
 * has set bit 1, the next e() removes the list's item animator. t() accepts every variable and n()
 * ignores every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c0.d_2;

public final class ContentListBinding extends ListHeaderBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131363166, 2);
        VIEW_IDS.put(2131363149, 3);
        VIEW_IDS.put(2131362436, 4);
    }

    /**
     * Nothing here sets dirtyFlags or calls k(), so the flags start at 0 and e() changes nothing
     * until k() has run.
     */
    public ContentListBinding(d_2 component, View root, ImageView flag, RecyclerView listView, TextView emptyView) {
        super(component, root, flag, listView, emptyView);
    }

    @Override
    public final void e() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 1L) != 0L) {
            this.list.setItemAnimator(null);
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
