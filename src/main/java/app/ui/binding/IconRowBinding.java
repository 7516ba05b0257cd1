/*
 * Concrete binding for an image row with no data variables. e() only clears the pending mask, k()
 * sets it to 1 to ask for a refresh and i() reports whether any bit is pending. t() accepts every
 * variable id without storing it, and n() declines every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;

public final class IconRowBinding extends ImageRowBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362672, 1);
        sparseIntArray.put(2131362439, 2);
        sparseIntArray.put(2131362416, 3);
        sparseIntArray.put(2131362673, 4);
        sparseIntArray.put(2131363216, 5);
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

    /**
     * Views arrive already resolved and go straight to ImageRowBindingBase; nothing here sets
     * dirtyFlags, so it starts at 0.
     */
    public IconRowBinding(d_2 bindingComponent, View view, MaterialTextView materialTextView, ImageView imageView, ImageView imageView2, ImageView imageView3, View view2) {
        super(bindingComponent, view, materialTextView, imageView, imageView2, imageView3, view2);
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
