/*
 * Binds one nullable detail string to a row. executeBindings writes the text into valueView and
 * shows both the row and the value only when the text is non-empty. Bit 1 of mDirtyFlags marks a
 * new detail and bit 2 a full invalidation. setDetail and invalidateAll set these bits and request
 * a rebind, and executeBindings consumes them.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import bindingcore.BaseBinding;
import bindingcore.BindingComponent;

public final class DetailRowBinding2 extends BaseBinding {

    public static final int NONE;
    public String detail;
    /**
     * Starts at 0, and the constructor does not invalidate, so the views stay untouched until
     * setDetail or invalidateAll runs.
     */
    public long mDirtyFlags;
    public final View rowView;
    public final MaterialTextView valueView;
    public final LinearLayout container;

    static {
        NONE = 0;
    }

    public DetailRowBinding2(BindingComponent bindingComponent, View view, View rowView,
                             final MaterialTextView valueView, LinearLayout container) {
        // No observed field slots: the detail is a plain String, so onFieldChange has nothing to
        // react to.
        super(0, view, bindingComponent);
        this.rowView = rowView;
        this.valueView = valueView;
        this.container = container;
    }

    @Override
    public final void executeBindings() {
        boolean isVisible = false;
        long localFlags;

        synchronized (this) {
            localFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String currentDetail = this.detail;

        if ((localFlags & 0x3L) != 0L) {
            // TextUtils.isEmpty treats null and "" alike. Example: setDetail(null) leaves the
            // flags at 1, isVisible becomes false, and both rowView and valueView become GONE
            // while valueView is handed null as its text.
            isVisible = !TextUtils.isEmpty(currentDetail);
            if ((localFlags & 0x3L) != 0L) {
                if (isVisible) {
                    localFlags |= 0x4L;
                } else {
                    localFlags |= 0x8L;
                }
            }
        }
        // the row and its value are hidden while there is no detail text
        if ((localFlags & 0x3L) != 0L) {
            this.rowView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // The text is written even when the views are being hidden, so valueView holds the
            // current detail whenever it is shown again.
            BindingAdapters.setText(this.valueView, currentDetail);
            this.valueView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 2 still passes the 0x3 mask, so the next pass rebinds from
            // whatever detail is stored.
            this.mDirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final int value, final Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, String value) {
        // Variable id 116 is the detail; any other id is rejected.
        if (116 == variableId) {
            this.setDetail(value);
            return true;
        }
        return false;
    }

    public final void setDetail(String value) {
        this.detail = value;
        synchronized (this) {
            // The value is stored before the bit is set, so a pass that sees the bit also reads
            // the new text.
            this.mDirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(116);
        this.requestRebind();
    }

    /** Inflates or binds bottom_sheet_options. */
    public static DetailRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558454, parent, attachToParent);
    }

    /** The options container, under the name OptionsBottomSheetFragment2 uses. */
    public LinearLayout getOptionsLayout() { return container; }
}
