/*
 * Concrete binding for a chart layout that pairs a MaterialTextView with a FrameLayout, built from
 * a root view alone. The public constructor passes the root and VIEW_IDS to ViewDataBinding.m.
 * From the returned array, the FrameLayout at slot 2 goes to PanelBinding2 through the super call
 * and the text view at slot 1 is kept in this class's own field. No values are bound:
 * executeBindings only clears the flags, and the static inflate never attaches the built layout to
 * the parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import c0.ViewDataBinding;

public final class FrameTextBinding extends PanelBinding2 {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Holds -1 once field initializers run after the super call, then 1 after the constructor's
     * invalidateAll; executeBindings brings it to 0.
     */
    public long dirtyFlags = -1L;

    /** The chart's title above the frame. */
    public final MaterialTextView textView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362168, 1);
        VIEW_IDS.put(2131362063, 2);
    }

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

    public FrameTextBinding(View view) {
        this(view, ViewDataBinding.m(view, 3, null, VIEW_IDS));
    }

    // Views are mapped once and handed on, so the super call can use them
    private FrameTextBinding(View view, Object[] mapBindings) {
        super(null, view, (FrameLayout) mapBindings[2]);
        MaterialTextView materialTextView = (MaterialTextView) mapBindings[1];
        // The text view field is assigned before invalidateAll, so every view reference is already
        // stored when the first rebind is requested.
        this.textView = materialTextView;
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }

    /** Inflates or binds layout_chart_dividend. */
    public static FrameTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558575, parent, false);
    }
}
