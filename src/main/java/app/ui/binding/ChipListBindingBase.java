/*
 * Abstract holder for a swipe-to-refresh list screen. It keeps the chip group, the recycler view,
 * the refresh layout and the binding of a nested empty-state layout, and leaves the dirty-flag
 * handling to a concrete subclass such as ListBinding3.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import bindingcore.BaseBinding;
import bindingcore.BindingComponent;

public abstract class ChipListBindingBase extends BaseBinding
{
    public static final int NONE;
    public final ChipGroup chipGroup;
    public final ContainerBinding2 emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    static {
        NONE = 0;
    }

    public ChipListBindingBase(final BindingComponent bindingComponent, final View view, final ChipGroup chipGroup, final ContainerBinding2 emptyState, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
        // The 1 reserves one observed field slot; ListBinding3 registers the emptyState binding in
        // slot 0 and reacts to it in onFieldChange.
        super(1, view, bindingComponent);
        this.chipGroup = chipGroup;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /** Inflates or binds fragment_push_alerts_overview. */
    public static ChipListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558546, parent, attachToParent);
    }
}
