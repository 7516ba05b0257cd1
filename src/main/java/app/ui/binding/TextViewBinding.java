/*
 * Concrete binding over DividerBinding that binds one string into a MaterialTextView. t stores the
 * value for id 115 in holder, marks it dirty and requests a rebind. executeBindings then writes
 * holder into secondView through BindingAdapters.setText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import c0.DataBindingComponent;

public final class TextViewBinding extends DividerBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks a new value from t and bit 2 a full invalidate; it starts at 0 because the
     * constructor does not call invalidateAll.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362386, 2);
        VIEW_IDS.put(2131362688, 3);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = (String) this.holder;
        // Mask 3 covers both bits: after t alone the word is 1, after invalidateAll it is 2, and
        // either 1 & 3 or 2 & 3 is non-zero, so the text is written.
        if ((j & 3) != 0) {
            BindingAdapters.setText((MaterialTextView) this.secondView, str);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public TextViewBinding(DataBindingComponent bindingComponent, View view, View view2, View view3) {
        super(bindingComponent, view, view2, view3);
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Any other id returns false and leaves holder and the flags unchanged.
        if (115 != i) {
            return false;
        }
        this.holder = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(115);
        requestRebind();
        return true;
    }
}
