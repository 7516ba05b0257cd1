/*
 * Concrete binding for the chip list screen. It has no variables of its own, and its only binding
 * work goes to the nested empty-state binding, which sits in slot 2 of the mapped array.
 * Invalidation, the pending-work check and rebinding all reach into emptyState, so the parent and
 * the child are refreshed together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import bindingcore.BaseBinding;
import layouts.LayoutIncludes;

public final class ListBinding3 extends ChipListBindingBase
{

    public static final LayoutIncludes sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static 
    {
        // Six binding slots. A single include is registered for the view in slot 1, with target
        // index 2, and its resource id and layout name are passed in parallel one-element arrays.
        LayoutIncludes includedlayouts = new LayoutIncludes(6);
        sIncludes = includedlayouts;
        String as[] = new String[1];
        as[0] = "layout_push_alerts_empty";
        int ai[] = new int[1];
        ai[0] = 2;
        int ai1[] = new int[1];
        ai1[0] = 0x7f0d00f9;
        includedlayouts.setIncludes(1, ai, ai1, as);
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(0x7f0a0439, 3);
        sViewsWithIds.put(0x7f0a0119, 4);
        sViewsWithIds.put(0x7f0a0408, 5);
    }

    public ListBinding3(View view)
    {
        this(view, BaseBinding.mapBindings(view, 6, sIncludes, sViewsWithIds));
    }

    private ListBinding3(View view, Object[] bindings)
    {
        // Slot 0 is the SwipeRefreshLayout root, slot 1 the inner ConstraintLayout, slot 2 the
        // nested binding, and slots 4 and 5 the chips and the list.
        super(null, view, (ChipGroup) bindings[4], (ContainerBinding2) bindings[2], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[0]);
        // Starts with all bits set, and then invalidateAll narrows the flags to 2.
        mDirtyFlags = -1L;
        if (emptyState != null)
        {
            emptyState.j = this;
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        swipeRefresh.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
        // Clears only its own flags and then calls into emptyState; no view of this layout is
        // written directly here.
        emptyState.f();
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
        // Pending work in the child alone makes this binding report pending work too.
        if (emptyState.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 2L;
        }
        // The child is invalidated as well, so a full invalidation refreshes both layouts.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int j, Object obj)
    {
        // Slot 0 is the only observed field: the emptyState binding.
        if (i != 0)
        {
            return false;
        } else
        {
            return onChangeEmptyState((ContainerBinding2) obj, j);
        }
    }

    private boolean onChangeEmptyState(final ContainerBinding2 binding, final int n)
    {
        // Only property id 0 sets bit 1; any other id returns false.
        switch (n)
        {
        default:
            return false;
        case 0:
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, String s)
    {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
