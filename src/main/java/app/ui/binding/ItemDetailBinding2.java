/*
 * Concrete detail-row binding that writes four strings into their text views. Each setter stores
 * its value, sets its own dirty bit under the object's monitor, calls notifyPropertyChanged and
 * requests a rebind. executeBindings then takes and clears the flag word and calls
 * BindingAdapters.setText only for views whose bit, or the full-invalidate bit, is set. The views
 * come from the array ViewDataBinding.m returns for the root and VIEW_IDS.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import c0.ViewDataBinding;

public final class ItemDetailBinding2 extends AbstractDetailBinding2 {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits are 1 title, 2 amount, 4 date, 8 category and 16 for everything; the initial -1 is
     * replaced by 16 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362907, 5);
        VIEW_IDS.put(2131362122, 6);
        VIEW_IDS.put(2131362167, 7);
        VIEW_IDS.put(2131362165, 8);
        VIEW_IDS.put(2131362900, 9);
        VIEW_IDS.put(2131362332, 10);
        VIEW_IDS.put(2131362334, 11);
        VIEW_IDS.put(2131362338, 12);
        VIEW_IDS.put(2131362903, 13);
        VIEW_IDS.put(2131362331, 14);
        VIEW_IDS.put(2131362333, 15);
        VIEW_IDS.put(2131362426, 16);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The word is copied and cleared inside the lock, so a setter that runs while views
            // are being updated sets a fresh bit that survives for the next pass instead of being
            // wiped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.title;
        String str2 = this.amount;
        String str3 = this.date;
        String str4 = this.category;
        // Each mask pairs one value bit with the full-invalidate bit 16. After only setAmount the
        // word is 2: 2 & 18 is non-zero while 2 & 17, 2 & 20 and 2 & 24 are zero, so only
        // amountView is updated. After invalidateAll the word is 16 and all four masks match.
        long j2 = j & 17;
        long j3 = j & 18;
        long j4 = j & 24;
        if ((j & 20) != 0) {
            BindingAdapters.setText(this.dateView, str3);
        }
        if (j3 != 0) {
            BindingAdapters.setText(this.amountView, str2);
        }
        if (j2 != 0) {
            BindingAdapters.setText(this.titleView, str);
        }
        if (j4 != 0) {
            BindingAdapters.setText(this.categoryView, str4);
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    public ItemDetailBinding2(View view) {
        // Slots 0 to 16 of the returned array are read below; VIEW_IDS lists 5 to 16, and 0 to 4
        // hold the root and the four text views.
        this(view, ViewDataBinding.m(view, 17, null, VIEW_IDS));
    }

    // Views are mapped once and handed on, so the super call can use them
    private ItemDetailBinding2(View view, Object[] mapBindings) {
        // Slot order differs from argument order: title is slot 2, amount 4, date 1, category 3,
        // the groups 12 and 16, divider 9, badge 13 and footer 5.
        super(null, view, (MaterialTextView) mapBindings[2], (MaterialTextView) mapBindings[4], (MaterialTextView) mapBindings[1], (Group) mapBindings[12], (MaterialTextView) mapBindings[3], (Group) mapBindings[16], (View) mapBindings[9], (View) mapBindings[13], (View) mapBindings[5]);
        MaterialTextView materialTextView = (MaterialTextView) mapBindings[6];
        MaterialTextView materialTextView2 = (MaterialTextView) mapBindings[8];
        MaterialTextView materialTextView3 = (MaterialTextView) mapBindings[7];
        Guideline guideline = (Guideline) mapBindings[14];
        Guideline guideline2 = (Guideline) mapBindings[10];
        Guideline guideline3 = (Guideline) mapBindings[15];
        Guideline guideline4 = (Guideline) mapBindings[11];
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        this.categoryView.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // invalidateAll comes last, so the first pass writes all four still-null values into views
        // that are already stored.
        invalidateAll();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Each matched id is the same one its setter passes to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable was not handled.
        if (54 == i) {
            setTitle(str);
            return true;
        } else if (50 == i) {
            setAmount(str);
            return true;
        } else if (36 == i) {
            setDate(str);
            return true;
        } else if (59 != i) {
            return false;
        } else {
            setCategory(str);
            return true;
        }
    }

    @Override // app.ui.binding.AbstractDetailBinding2
    public final void setDate(String str) {
        this.date = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override // app.ui.binding.AbstractDetailBinding2
    public final void setAmount(String str) {
        this.amount = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override // app.ui.binding.AbstractDetailBinding2
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override // app.ui.binding.AbstractDetailBinding2
    public final void setCategory(String str) {
        this.category = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
