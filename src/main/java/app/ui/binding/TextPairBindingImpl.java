/*
 * Binds a layout of five views with no variables. The constructor resolves six slots, binds the
 * include in slot 1 through ViewAccessibility.bind when it is present, clears the root's tag and
 * requests a rebind. After that, executeBindings only clears the single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.DataBindingUtil;

public final class TextPairBindingImpl extends SimpleBindingBase {
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, String str) {
        return true;
    }

    public TextPairBindingImpl(View obj) {
        // Six slots: the root at 0, and the five ids from the static table at 1 through 5.
        this(obj, DataBindingUtil.mapBindings(obj, 6, null, sparseIds));
    }

    private TextPairBindingImpl(View view, Object[] objArr) {
        super(0, view, null);
        // -1 marks everything dirty until requestRebind below sets the flags to 1.
        this.dirtyFlags = -1;
        TextView textView = (TextView) objArr[3];
        TextView textView2 = (TextView) objArr[2];
        Object include = objArr[1];
        // Slot 1 can be null, and ViewAccessibility.bind is only called with a view.
        if (include != null) {
            ViewAccessibility.bind((View) include);
        }
        TextView textView3 = (TextView) objArr[4];
        TextView textView4 = (TextView) objArr[5];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        invalidateAll();
    }

    static {
        sparseIds.put(2131362895, 1);
        sparseIds.put(2131362655, 2);
        sparseIds.put(2131361895, 3);
        sparseIds.put(2131363205, 4);
        sparseIds.put(2131363210, 5);
    }
}
