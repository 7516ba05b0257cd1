/*
 * Binds one label string, held by the parent OneTextBinding, into labelView. setLabel sets bit 1
 * and invalidateAll sets bit 2, and executeBindings clears the flags and writes the text when
 * either bit is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import bindingcore.BindingComponent;

public final class SubtitleBinding extends OneTextBinding
{

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static 
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(0x7f0a0179, 2);
    }

    public SubtitleBinding(BindingComponent bindingcomponent, View view, MaterialTextView materialtextview)
    {
        super(bindingcomponent, view, materialtextview);
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String s = label;
        // Mask 3 covers both bits. Example: setLabel("Total") leaves the flags at 1, 1 & 3 is 1,
        // so labelView receives "Total".
        if ((l & 3L) != 0L)
        {
            BindingAdapters.setText(labelView, s);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces pending bits with 2, which is still inside mask 3, so a full pass rewrites
            // the label.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, String s)
    {
        // 116 is the label variable; any other id is rejected.
        if (116 == i) {
            setLabel(s);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLabel(String text)
    {
        // Stored before the bit is set, so a pass that sees bit 1 also reads the new text.
        this.label = text;
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }
}
