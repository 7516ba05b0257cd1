/*
 * Binds a title and a subtitle string to two labels of a row. Each setter stores its text, raises
 * its own dirty bit and asks for a rebind. executeBindings writes only the labels whose bit, or
 * the full-refresh bit 4, is set. Views come from a 7-slot array in which SPARSE_IDS places slots
 * 3 to 6, and the constructor clears the tags of the root and both labels.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;

public final class DepotInfoBinding extends ActionRowBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    /**
     * Bit 1 is the subtitle, bit 2 the title and bit 4 a full refresh.
     */
    public long mDirtyFlags;

    public DepotInfoBinding(View root) {
        this(root, mapValues(root, 7, null, SPARSE_IDS));
    }

    private DepotInfoBinding(View root, Object[] bindings) {
        super(null, root, (View) bindings[6], (View) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
        LinearLayout headerLayout = (LinearLayout) bindings[4];
        this.mDirtyFlags = -1;
        this.rightLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.leftLabel.setTag(null);
        setRootTag(root);
        // Replaces the constructor's -1 with 4, which both masks include, so the first pass writes
        // both labels.
        invalidateAll();
    }

    static {
        SPARSE_IDS.put(2131362092, 3);
        SPARSE_IDS.put(2131362510, 4);
        SPARSE_IDS.put(2131362086, 5);
        SPARSE_IDS.put(2131361965, 6);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared together under the lock, so a setter that runs mid-pass
        // keeps its bit for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitleText = this.subtitleText;
        String titleText = this.titleText;
        // Example: setTitleText alone leaves the flags at 2, so 6 matches and 5 does not, and only
        // rightLabel changes.
        long subtitleFlags = flags & 5;
        // titleText goes into rightLabel and subtitleText into leftLabel.
        if ((flags & 6) != 0) {
            BindingAdapters.setText(this.rightLabel, titleText);
        }
        if (subtitleFlags != 0) {
            BindingAdapters.setText(this.leftLabel, subtitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean applyVariable(int variableId, String variable) {
        // 87 selects the subtitle and 67 the title, the ids the setters notify; any other id
        // returns false.
        if (87 == variableId) {
            setSubtitleText(variable);
            return true;
        } else if (67 != variableId) {
            return false;
        } else {
            setTitleText(variable);
            return true;
        }
    }

    @Override // app.ui.binding.ActionRowBinding
    public final void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override // app.ui.binding.ActionRowBinding
    public final void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }
}
