/*
 * Binding for a message layout that extends ViewDataBinding directly and keeps no view fields or
 * bound values. Its only state is a dirty flag word under the object's monitor. The word starts at
 * 0 because the constructor does not call invalidateAll, is set to 1 by invalidateAll and is
 * cleared by executeBindings. The static inflate builds it from a fixed layout resource, with an
 * attach flag the caller chooses.
 */
package app.ui.binding;

import android.view.View;

import c0.ViewDataBinding;

public final class ProgressBinding extends ViewDataBinding {
    public static final int VISIBLE_STATE = 0;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ProgressBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }

    /** Inflates or binds layout_no_data_message. */
    public static ProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558641, parent, attachToParent);
    }
}
