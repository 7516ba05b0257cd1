/*
 * Concrete binding for the image layout that nests a ModeButtonBinding. The static block hands the
 * nested layout's name, slot and resource id to an A_2 instance through E, and assigns slots 3 to
 * 7 in VIEW_IDS. This class binds no values to its own views. executeBindings clears its flag word
 * and then calls f on the nested binding, hasPendingBindings also consults the nested binding, and
 * invalidateAll invalidates it as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import V2.A_2;
import c0.DataBindingComponent;

public final class IncludedLayoutBinding extends AbstractImageBinding {
    public static final A_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        A_2 includedLayouts = new A_2(8);
        INCLUDES = includedLayouts;
        includedLayouts.E(1, new int[]{2}, new int[]{2131558571}, new String[]{"layout_bookmark_button"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362386, 3);
        VIEW_IDS.put(2131362688, 4);
        VIEW_IDS.put(2131362439, 5);
        VIEW_IDS.put(2131362345, 6);
        VIEW_IDS.put(2131362864, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.includedButton.f();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is asked only after the synchronized block ends, so this object's
        // monitor is not held during that call.
        if (this.includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate; bit 1 is the one n sets when it accepts a change.
            this.dirtyFlags = 2L;
        }
        this.includedButton.invalidateAll();
        requestRebind();
    }

    public IncludedLayoutBinding(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ConstraintLayout constraintLayout2, ModeButtonBinding modeButtonBinding, View view2) {
        super(bindingComponent, view, materialTextView, imageView, constraintLayout, imageView2, constraintLayout2, modeButtonBinding, view2);
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        // Only index 0 with field id 0 is accepted; any other pair returns false and leaves the
        // flags untouched.
        if (i != 0) {
            return false;
        }
        ModeButtonBinding modeButtonBinding = (ModeButtonBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }
}
