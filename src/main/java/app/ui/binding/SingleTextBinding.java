/*
 * Concrete binding with one text view and no variables. setVariable accepts any id and stores
 * nothing, and executeBindings only clears mDirtyFlags, so nothing in this class writes the text
 * view's content. invalidateAll sets bit 1 and requests a rebind, which then just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import bindingcore.BindingComponent;

public final class SingleTextBinding extends SingleTextBindingBase
{

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static 
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(0x7f0a04fa, 1);
        sViewsWithIds.put(0x7f0a0264, 2);
        sViewsWithIds.put(0x7f0a049f, 3);
    }

    /**
     * Passes the view straight to the base; the flags start at 0 because nothing here invalidates.
     */
    public SingleTextBinding(BindingComponent bindingcomponent, View view, MaterialTextView materialtextview)
    {
        super(bindingcomponent, view, materialtextview);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
