/*
 * Holds a data-binding layout's views and variables for a subclass that does the binding. The
 * constructor only stores the views it is given, and the abstract setters are how a subclass
 * changes title, viewModel and count. inflate creates an instance from a fixed layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;
import de.oblefen.net.data.depots.DepotViewModel;

/**
 * Base binding of fragment_depot_landing (DepotOverviewBinding): the overview container with its
 * header include, the empty state, the login panel and the action button; variables title,
 * viewModel and count.
 */
public abstract class DepotBinding extends o_2 {
    public final LinearLayout rootLayout;
    public final TitleSubtitleBinding headerBinding;
    public final androidx.databinding.ViewDataBinding includedBinding;
    public final MaterialTextView titleView;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final ViewAccessibility messagingRef;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView emptyView;
    public final MaterialButton actionButton;
    /**
     * These start null, because the constructor leaves them unset.
     */
    public String title;
    public DepotViewModel viewModel;
    public Integer count;

    protected DepotBinding(d_2 bindingComponent, View root, LinearLayout depotOverviewContainer, TitleSubtitleBinding layoutDepotOverviewHeader, MaterialTextView orders, LinearLayout emptyContainer, ImageView emptyIcon, ViewAccessibility list, SwipeRefreshLayout refreshList, MaterialTextView emptyPlaceholder, MaterialButton button) {
        super(2, root, bindingComponent);
        this.rootLayout = depotOverviewContainer;
        this.headerBinding = layoutDepotOverviewHeader;
        // The same included binding is kept twice, once as its own type for its views and once as
        // a plain ViewDataBinding, so both fields always point at one object.
        this.includedBinding = layoutDepotOverviewHeader;
        this.titleView = orders;
        this.contentLayout = emptyContainer;
        this.iconView = emptyIcon;
        this.messagingRef = list;
        this.refreshLayout = refreshList;
        this.emptyView = emptyPlaceholder;
        this.actionButton = button;
    }

    public static DepotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return type is inferred from this signature, so if the layout's generated binding is
        // not a DepotBinding, the call fails with a ClassCastException. With attachToParent true,
        // the root is added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558516, parent, attachToParent);
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(DepotViewModel viewModel);

    public abstract void setCount(Integer count);
}
