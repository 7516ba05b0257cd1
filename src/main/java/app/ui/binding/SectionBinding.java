/*
 * Concrete LinearBinding with no bindable variables. The public one-argument constructor builds
 * the slot array from the root view. The private constructor casts slot 0 to the container and
 * wraps slot 1 with ViewAccessibility.bind, then clears the container's tag and calls s() and k().
 * After that, only a dirty flag is tracked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class SectionBinding extends LinearBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362895, 1);
        viewIds.put(2131362540, 2);
        viewIds.put(2131363066, 3);
        viewIds.put(2131362978, 4);
    }

    public SectionBinding(View view) {
        // 5 is one past the highest slot, 4, in viewIds. null is passed where the other bindings
        // pass their include table.
        this(view, m(view, 5, null, viewIds));
    }

    private SectionBinding(View view, Object[] bindings) {
        // A null slot 1 gives a null listHeader instead of a call to bind.
        this(null, view, (LinearLayout) bindings[0], bindings[1] != null ? ViewAccessibility.bind((View) bindings[1]) : null);
        ((LinearLayout) bindings[0]).setTag(null);
        s(view);
        // k() runs last, once every field is assigned.
        k();
    }

    public SectionBinding(c0.d_2 bindingcomponent, View view, LinearLayout linearlayout, ViewAccessibility header) {
        super(bindingcomponent, view, linearlayout, header);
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
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Any id is accepted and nothing is stored.
        return true;
    }
}
