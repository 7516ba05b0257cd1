/*
 * Binds the filter panel's visible flag to its eight option checkboxes. setVisible stores the
 * flag, sets bit 1 of the pending mask and calls d(103) and p(), while k() sets bit 2 for a full
 * refresh. e() takes and clears the mask under the lock; when either bit is set it passes the flag
 * to o_2.q and applies the outcome to every checkbox at once. t() turns the string form of
 * variable 103 into a Boolean.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import c0.d_2;
import c0.o_2;

public final class FilterPanelVisibleBinding extends FilterPanelBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits: 1 for visible and 2 for a full refresh. Only these two bits are tested.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362520, 9);
        sparseIntArray.put(2131362524, 10);
        sparseIntArray.put(2131363194, 11);
        sparseIntArray.put(2131362042, 12);
        sparseIntArray.put(2131362043, 13);
        sparseIntArray.put(2131362048, 14);
        sparseIntArray.put(2131362049, 15);
        sparseIntArray.put(2131362046, 16);
        sparseIntArray.put(2131362041, 17);
        sparseIntArray.put(2131362044, 18);
        sparseIntArray.put(2131362045, 19);
        sparseIntArray.put(2131362015, 20);
        sparseIntArray.put(2131362016, 21);
    }

    @Override
    public final void e() {
        long j;
        Boolean bool;
        // Reading and clearing in one synchronized block means a setter that sets bit 1 at the
        // same moment lands either in this pass or in the next one, never lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean z = false;
        // Example: after setVisible the mask is 1 and 1 & 3 is 1; after k() it is 2 and 2 & 3 is
        // 2. Both enter this branch, while an empty mask skips it and leaves the checkboxes as
        // they were.
        if ((j & 3) != 0) {
            bool = this.visible;
            z = o_2.q(bool);
            if ((j & 3) != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
        } else {
            bool = null;
        }
        if ((j & 3) != 0) {
            // A true result shows all eight option
            // checkboxes; otherwise they are removed from layout rather than just hidden.
            int i = z ? View.VISIBLE : View.GONE;
            this.optionCheckBox1.setVisibility(i);
            this.optionCheckBox2.setVisibility(i);
            this.optionCheckBox3.setVisibility(i);
            this.optionCheckBox4.setVisibility(i);
            this.optionCheckBox5.setVisibility(i);
            this.optionCheckBox6.setVisibility(i);
            this.optionCheckBox7.setVisibility(i);
            this.optionCheckBox8.setVisibility(i);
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
            this.dirtyFlags = 2L;
        }
        p();
    }

    public FilterPanelVisibleBinding(d_2 bindingComponent, View view, MaterialButton button, MaterialButton button2, MaterialCheckBox checkBox, MaterialCheckBox checkBox2, MaterialCheckBox checkBox3, MaterialCheckBox checkBox4, MaterialCheckBox checkBox5, MaterialCheckBox checkBox6, MaterialCheckBox checkBox7, MaterialCheckBox checkBox8, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView) {
        super(bindingComponent, view, button, button2, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, linearLayout, constraintLayout, textView);
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        if (103 != i) {
            return false;
        }
        // Boolean.valueOf gives true only for "true" in any letter case, so any other non-null
        // string becomes false; null is stored as null.
        setVisible(str == null ? null : Boolean.valueOf(str));
        return true;
    }

    @Override // app.ui.binding.FilterPanelBinding
    public final void setVisible(Boolean bool) {
        this.visible = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(103);
        p();
    }
}
