/*
 * Concrete ListBinding2 that binds no data. Its dirtyFlags is only a pending flag, which
 * invalidateAll sets to 1 and executeBindings clears without touching the RecyclerView. The
 * constructor does not call invalidateAll, so hasPendingBindings stays false until that call is
 * made. setVariable returns true for any id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingAdapter;

public final class RecyclerListBinding extends ListBinding2 {
    /**
     * Maps two view keys to indices 1 and 2; this class never reads it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131362690, 1);
        viewIds.put(2131362689, 2);
    }

    public RecyclerListBinding(BindingAdapter component, View rootView, RecyclerView recyclerView) {
        super(component, rootView, recyclerView);
    }

    @Override
    public final boolean setVariable(final int variableId, String data) {
        return true;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }


    }


}
