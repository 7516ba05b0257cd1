/*
 * Binds seven values to an objectives row through a single dirty bit. Each setter stores its value
 * in an inherited field, sets bit 1 and calls p(). k() sets the flags to 2 before calling p(). e()
 * takes and clears the flags under the instance lock and, if any bit was set, rewrites all six
 * texts and the image. i() looks only at this row's flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import app.ui.binding.DetailBaseBinding2;

/**
 * Binding of layout_instrument_detail_objectives_item: a section header (label) or an objective
 * row with its key, rating, value, percentage, date and rating colour.
 */
public final class ObjectivesItemBinding extends DetailBaseBinding2 {
    /** The layout's views carry binding_N tags, so no id maps to a slot. */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final TextView label1;
    public final MaterialTextView label2;
    public final MaterialTextView label3;
    public final MaterialTextView label4;
    public final MaterialTextView label5;
    public final MaterialTextView titleText;
    public final ImageView iconImage;
    /**
     * Bit 1 comes from the setters and bit 2 from k(). e() treats any nonzero value alike.
     */
    public long mDirtyFlags;

    /**
     * e() reaches the views by the names set here: hintText receives the label, valueText the
     * subtitle, primaryText the title, footerText the caption, secondaryText the description,
     * subtitleText the status and iconView the colour value.
     */
    public ObjectivesItemBinding(c0.d_2 component, View root, MaterialTextView primaryText, ConstraintLayout rootLayout, MaterialTextView secondaryText, View divider, Group groupOne, Group groupTwo, ImageView iconView, MaterialTextView valueText, TextView hintText, MaterialTextView subtitleText, View separator, MaterialTextView footerText) {
        super(component, root, primaryText, rootLayout, secondaryText, divider, groupOne, groupTwo, iconView, valueText, hintText, subtitleText, separator, footerText);
        label1 = hintText;
        label2 = valueText;
        label3 = footerText;
        label4 = secondaryText;
        label5 = subtitleText;
        titleText = primaryText;
        iconImage = iconView;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        invalidateOne();
    }

    @Override
    public void setCaption(String caption) {
        // The caption is kept in the inherited extra field, which e() writes to footerText.
        this.extra = caption;
        invalidateOne();
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
        invalidateOne();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        invalidateOne();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        invalidateOne();
    }

    @Override
    public void setColor(Integer color) {
        this.colorValue = color;
        invalidateOne();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        invalidateOne();
    }

    /**
     * The bit is set under the lock e() takes, so a value set after e() has cleared the flags
     * waits for the next pass.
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
        // With no bit set, the pass touches no view. Otherwise every text is rewritten, whichever
        // setter ran. For example, setTitle alone leaves flags at 1 and still rewrites the label,
        // subtitle, caption, description and status.
        if (flags == 0L) {
            return;
        }
        BindingAdapters.setText(label1, label);
        BindingAdapters.setText(label2, subtitle);
        BindingAdapters.setText(titleText, title);
        BindingAdapters.setText(label3, extra);
        BindingAdapters.setText(label4, description);
        BindingAdapters.setText(label5, status);
        // The colour value goes to setImageResource, so it is read as a drawable resource id. A
        // null value keeps the current image.
        if (colorValue != null) {
            iconImage.setImageResource(colorValue);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // No included binding is consulted here, unlike the analysis row, so only this row's
            // flags count.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
