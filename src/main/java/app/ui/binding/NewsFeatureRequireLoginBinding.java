/*
 * Holds the login notice's root layout and its header include, and tracks only whether a pass is
 * pending. The flags start at -1 and k() sets them to 1 before calling p(). e() resets them to 0
 * without touching any view, and i() stays true until then. n() and t() refuse every call, so no
 * variable or observed field can mark this binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import de.oblefen.net.R;

/**
 * Binds the news notice that a feature needs a login. It has no variables: k() sets its one pending bit and e() clears it.
 */
public final class NewsFeatureRequireLoginBinding extends c0.o_2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final ViewAccessibility header;
    public long mDirtyFlags = -1L;

    static {
        // The four view ids map to slots 1 to 4. The header include is passed in as a
        // ViewAccessibility rather than looked up here.
        viewIds.put(R.id.require_login_content, 1);
        viewIds.put(R.id.require_login_header, 2);
        viewIds.put(R.id.require_login_text, 3);
        viewIds.put(R.id.require_login_title, 4);
    }

    public NewsFeatureRequireLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, ViewAccessibility header) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.header = header;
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
