/*
 * Binds a settings-style row: title and subtitle text views whose visibility follows their
 * strings, and a switch whose checked state follows a Boolean. Each setter stores its value, sets
 * its own dirty bit (1 for title, 2 for checked, 4 for subtitle) and notifies its property id.
 * executeBindings then updates only the views whose bit is set, or all of them when the
 * full-rebind bit 8 is set. setVariable routes three variable ids to these setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import databinding.DataBindingUtil;

public final class SwitchRowBindingImpl extends SwitchBinding {
    /**
     * Only slots 4 and 5 come from id lookup. Slots 0 to 3 are the root, title, subtitle and
     * switch, whose tags the constructor clears.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public SwitchRowBindingImpl(View view) {
        // Six slots: the root, the title, the subtitle, the switch, a LinearLayout and a divider.
        this(view, DataBindingUtil.mapBindings(view, 6, null, sparseIds));
    }

    private SwitchRowBindingImpl(View view, Object[] objArr) {
        super(null, view, (SwitchMaterial) objArr[3]);
        // All bits are set first. requestRebind then narrows this to 8, which every mask below
        // includes.
        this.dirtyFlags = -1;
        MaterialDivider materialDivider = (MaterialDivider) objArr[5];
        LinearLayout linearLayout = (LinearLayout) objArr[4];
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleView = (MaterialTextView) objArr[1];
        this.titleView.setTag(null);
        this.subtitleView = (MaterialTextView) objArr[2];
        this.subtitleView.setTag(null);
        this.toggle.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean x;
        int i;
        int i3 = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.title;
        Boolean checked = this.enabled;
        String str2 = this.subtitle;
        // Mask 9 is 8|1, so the title's visibility is recomputed on a full rebind or a new title.
        long j2 = j & 9;
        if (j2 != 0) {
            // A null title counts as not empty and stays visible; only "" hides it.
            boolean z = str != null ? str.isEmpty() : false;
            if (j2 != 0) {
                j = z ? j | 32 : j | 16;
            }
            i = z ? View.GONE : View.VISIBLE;
        } else {
            i = 0;
        }
        // Mask 10 is 8|2. When neither bit is set, x keeps false but the switch is not touched.
        x = (j & 10) != 0 ? DataBindingUtil.safeUnbox(checked) : false;
        long j3 = j & 12;
        if (j3 != 0) {
            // The subtitle follows the same rule as the title: "" gives 8 (View.GONE), while null
            // or any other text gives 0 (View.VISIBLE).
            boolean z2 = str2 != null ? str2.isEmpty() : false;
            if (j3 != 0) {
                j = z2 ? j | 128 : j | 64;
            }
            i3 = !z2 ? 0 : 8;
        }
        // The text is written before the visibility, so an empty title is still set and then
        // hidden.
        if ((j & 9) != 0) {
            BindingAdapters.setText(this.titleView, str);
            this.titleView.setVisibility(i);
        }
        if ((j & 12) != 0) {
            BindingAdapters.setText(this.subtitleView, str2);
            this.subtitleView.setVisibility(i3);
        }
        if ((j & 10) != 0) {
            adapters.BindingAdapters.setChecked(this.toggle, x);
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
            this.dirtyFlags = 8;
        }
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, String str) {
        if (116 == i) {
            setSubtitle(str);
            return true;
        } else if (43 == i) {
            // Boolean.valueOf(String) is true only for "true" in any letter case. So "TRUE" checks
            // the switch, "yes" or "1" leaves it unchecked, and null stays null.
            setChecked(str == null ? null : Boolean.valueOf(str));
            return true;
        } else if (113 == i) {
            setTitle(str);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setChecked(Boolean bool) {
        // The checked state is kept in the base field enabled, which executeBindings reads.
        this.enabled = bool;
        synchronized (this) {
            // Setters OR in their bit, so several changes made before the next pass are all
            // applied together.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        invalidateAll();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        invalidateAll();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(116);
        invalidateAll();
    }

    static {
        sparseIds.put(2131363029, 4);
        sparseIds.put(2131362169, 5);
    }
}
