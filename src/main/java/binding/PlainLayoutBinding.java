/*
 * Base for layouts that bind no variables. The constructor ends with k(), which sets bit 1 and
 * calls p(). e() only clears the flags, so i() reports pending work until the first e() pass.
 */
package binding;

import android.view.View;

/** Binding of a layout that binds no variables: the layout is shown as it is. */
public abstract class PlainLayoutBinding extends c0.o_2 {
    public long dirtyFlags;

    protected PlainLayoutBinding(View root) {
        super(0, root, null);
        // The -1 is replaced by 1 when k() runs at the end of this constructor.
        dirtyFlags = -1L;
        root.setTag(null);
        s(root);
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
