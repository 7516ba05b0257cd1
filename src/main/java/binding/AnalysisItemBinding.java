/*
 * Binds four values to the analysis row through a single dirty bit. Each setter stores its value
 * in the inherited field, sets bit 1 and calls p(). e() takes and clears the flags under the
 * instance lock, then rewrites the row's views, and it calls f() on the included header binding on
 * every pass, even when the row's own flags were zero. i() and k() pass the same check and reset
 * on to the included binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import app.ui.binding.ListItemBindingBase;
import app.ui.binding.ProfileBaseBinding;

/**
 * Binding of layout_analysis_item: the analysis row's label, value, badge text and badge icon,
 * with the list header included in slot 5.
 */
public final class AnalysisItemBinding extends ProfileBaseBinding {
    public static final V2.A_2 includes = new V2.A_2(16);
    /** The layout's views carry binding_N tags, so no id maps to a slot. */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.E(0, new int[] {5}, new int[] {2131558628}, new String[] {"layout_list_header"});
    }

    public final MaterialTextView firstText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView secondText;
    public final ImageView iconImage;
    public final MaterialTextView titleText;
    public final ListItemBindingBase includedBinding;
    /**
     * Bit 1 comes from any setter and bit 2 from k(). Any nonzero value makes e() rewrite every
     * view, so setting only the label also rewrites the value and badge texts.
     */
    public long mDirtyFlags;

    /**
     * The constructor aliases the superclass's views under the names e() writes to: tagsContainer
     * shows the value, detailView the label, boldLabel the badge text and coverIcon the badge
     * image, while seededText becomes the root layout.
     */
    public AnalysisItemBinding(c0.d_2 component, View root, ConstraintLayout seededText, MaterialTextView boldLabel, View dividerView, ConstraintLayout subtextRow, MaterialTextView detailView, Group sectionHeader, Group detailGroup, ListItemBindingBase listItem, View sectionContainer, ImageView coverIcon, MaterialTextView tagsContainer) {
        super(component, root, seededText, boldLabel, dividerView, subtextRow, detailView, sectionHeader, detailGroup, listItem, sectionContainer, coverIcon, tagsContainer);
        firstText = tagsContainer;
        rootLayout = seededText;
        secondText = boldLabel;
        iconImage = coverIcon;
        titleText = detailView;
        includedBinding = listItem;
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        invalidateOne();
    }

    @Override
    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidateOne();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        invalidateOne();
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        invalidateOne();
    }

    /**
     * The bit is set under the same lock e() takes. A value set after e() has cleared the flags
     * therefore stays flagged for the next pass.
     */
    private void invalidateOne() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        p();
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (flags != 0L) {
            BindingAdapters.setText(titleText, label);
            BindingAdapters.setText(firstText, value);
            BindingAdapters.setText(secondText, badgeText);
            // A null badge count leaves the image as it was. Any number is passed to
            // setImageResource as a resource id.
            if (badgeCount != null) {
                iconImage.setImageResource(badgeCount);
            }
        }
        if (includedBinding != null) {
            includedBinding.f();
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The row counts as pending when its own flags are set or the included header reports
        // pending work. A null included binding adds nothing.
        return includedBinding != null && includedBinding.i();
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        if (includedBinding != null) {
            includedBinding.k();
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(int variableId, String value) {
        return false;
    }
}
