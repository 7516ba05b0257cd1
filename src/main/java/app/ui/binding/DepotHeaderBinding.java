package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

/**
 * The header row of a depot list (layout_depot_header). It has no variables: the adapter sets
 * its texts; k() sets the one pending bit and e() clears it.
 */
public final class DepotHeaderBinding extends TitleBinding3 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /** The depot count, shown in the value view. */
    public final MaterialTextView countView;

    static {
        viewIds.put(R.id.depot_header_title, 1);
        viewIds.put(R.id.depot_header_subtitle, 2);
        viewIds.put(R.id.depot_header_value, 3);
    }

    public DepotHeaderBinding(View view) {
        this(view, m(view, 4, null, viewIds));
    }

    private DepotHeaderBinding(View view, Object[] bindings) {
        super(null, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);
        countView = valueView;
        ((ConstraintLayout) bindings[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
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
