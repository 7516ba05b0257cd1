/*
 * Binds the three strings held by SummaryBinding (title, subtitle and footer) to three text views
 * found through mapBindings. Each setter stores its string, sets its own dirty bit, announces the
 * change and requests a rebind. executeBindings then takes and clears the mask and writes only the
 * views whose bit, or the full-rebind bit 0x10, is set. The constructor ends with invalidateAll,
 * so the first pass writes all three views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;

public final class FormBinding extends SummaryBinding {

    /**
     * Maps twelve view keys to slots 4 through 15 of the 16-slot array built in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * The initial -1 is replaced by invalidateAll at the end of the constructor, which leaves only
     * 0x10. The bits are 0x1 footer, 0x4 subtitle, 0x8 title and 0x10 for all three views.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(2131362122, 4);
        viewIds.put(2131362167, 5);
        viewIds.put(2131362165, 6);
        viewIds.put(2131362277, 7);
        viewIds.put(2131362902, 8);
        viewIds.put(2131362332, 9);
        viewIds.put(2131362334, 10);
        viewIds.put(2131362322, 11);
        viewIds.put(2131362325, 12);
        viewIds.put(2131362895, 13);
        viewIds.put(2131362331, 14);
        viewIds.put(2131362333, 15);
    }

    public FormBinding(View root) {
        // The private constructor reads indices 0 through 15 of the returned array, which matches
        // the 16 slots requested here.
        this(root, mapBindings(root, 16, null, viewIds));
    }

    private FormBinding(View root, Object[] localItems) {
        // Slots 1, 3 and 2 become the title, subtitle and footer views, slots 11 and 12 the two
        // groups, and slots 13 and 8 the top and bottom dividers. The component passed is null.
        super(null, root,
                (MaterialTextView) localItems[1], (MaterialTextView) localItems[3],
                (MaterialTextView) localItems[2],
                (Group) localItems[11], (Group) localItems[12],
                (View) localItems[13], (View) localItems[8]);
        // Views without bindings are only type-checked.
        MaterialTextView firstLabel = (MaterialTextView) localItems[4];
        MaterialTextView secondLabel = (MaterialTextView) localItems[6];
        MaterialTextView thirdLabel = (MaterialTextView) localItems[5];
        MaterialTextView fourthLabel = (MaterialTextView) localItems[7];
        Guideline firstGuideline = (Guideline) localItems[14];
        Guideline secondGuideline = (Guideline) localItems[9];
        Guideline thirdGuideline = (Guideline) localItems[15];
        Guideline fourthGuideline = (Guideline) localItems[10];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        this.footerView.setTag(null);


        ((ConstraintLayout) localItems[0]).setTag(null);
        setRootTag(root);

        // Sets the mask to 0x10 and requests a rebind, so the first executeBindings writes all
        // three text views.
        invalidateAll();
    }

    /**
     * Ids 36, 38 and 39 go to the title, subtitle and footer setters. Id 37 returns true without
     * storing anything, and any other id returns false.
     */
    @Override
    public final boolean setVariable(final int variableId, String data) {
        if (36 == variableId) {
            setTitle(data);

        } else if (38 == variableId) {
            setSubtitle(data);

        } else if (39 == variableId) {
            setFooter(data);
        } else if (37 != variableId) {
            return false;
        }
        return true;
    }

    /**
     * Each setter ORs in its bit, so several changes before one pass are combined. For example,
     * setTitle followed by setFooter leaves 0x9, and the next pass writes titleView and footerView
     * but not subtitleView.
     */
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setFooter(String footer) {
        this.footer = footer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always returns false, so property changes never mark bits here; only the setters and
     * invalidateAll do.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }


    /**
     * All three strings are read even when their bit is clear, but a view is written only when its
     * bit or 0x10 is set. A null string is handed to BindingAdapters.setText as it is.
     */
    @Override
    public final void executeBindings() {


        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String footer = this.footer;
        String subtitle = this.subtitle;
        String title = this.title;
        long footerFlags = dirtyFlags & 0x11L;

        long subtitleFlags = dirtyFlags & 0x14L;

        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setText(titleView, title);
        }
        if (subtitleFlags != 0) {
            BindingAdapters.setText(subtitleView, subtitle);
        }
        if (footerFlags != 0) {
            BindingAdapters.setText(footerView, footer);
        }
    }
}
