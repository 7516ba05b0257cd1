/*
 * Concrete binding for the search result layout that binds no data. Every variable id is accepted
 * and dropped, and field changes are ignored. Executing the bindings only clears the single dirty
 * bit that requestRebind sets before invalidating.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingComponent;

public final class ListContentBindingImpl extends ListContentBinding {
    /**
     * Maps ten layout view ids to slots 1 through 10. Slot 0 is not listed.
     */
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

    public ListContentBindingImpl(BindingComponent bindingComponent, View obj, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, LinearLayout linearLayout2, EditText editText, View view) {
        // Every view is passed in already resolved. This constructor neither looks anything up nor
        // calls requestRebind, so dirtyFlags starts at 0.
        super(bindingComponent, obj, constraintLayout, imageView, imageView2, linearLayout, recyclerView, recyclerView2, linearLayout2, editText, view);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * This is true only between requestRebind and the next executeBindings, because nothing else
     * sets a bit.
     */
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
        sparseIds.put(2131362877, 1);
        sparseIds.put(2131362372, 2);
        sparseIds.put(2131362371, 3);
        sparseIds.put(2131362419, 4);
        sparseIds.put(2131362895, 5);
        sparseIds.put(2131362682, 6);
        sparseIds.put(2131362832, 7);
        sparseIds.put(2131362830, 8);
        sparseIds.put(2131363127, 9);
        sparseIds.put(2131361870, 10);
    }
}
