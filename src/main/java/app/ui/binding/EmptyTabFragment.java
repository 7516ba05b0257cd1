/*
 * Abstract binding for a tab screen: a swipe-to-refresh area, a header include, an icon, a
 * message, an action button, and three bindable variables (a DepotViewModel, a title and a
 * number). Concrete subclasses implement the three setters. The constructor just stores the views
 * it receives and passes the root view and component to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import databinding.BindingComponent;
import databinding.DataBindingUtil;
import de.oblefen.net.data.depots.DepotViewModel;

public abstract class EmptyTabFragment extends DataBindingUtil {
    public static final int NONE_ID = 0;
    public DepotViewModel viewModel;
    public String title;
    /**
     * The number is a boxed Integer, so it can be left null when unset.
     */
    public Integer number;
    public final LinearLayout rootLayout;
    public final TitleSubtitleBinding headerBinding;
    public final MaterialTextView titleView;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final ViewAccessibility placeholder;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView messageView;
    public final MaterialButton actionButton;

    public abstract void setViewModel(DepotViewModel depotViewModel);

    public abstract void setTitle(String str);

    public abstract void setNumber(Integer number);

    public EmptyTabFragment(BindingComponent bindingComponent, View view, LinearLayout linearLayout, TitleSubtitleBinding includeBinding, MaterialTextView materialTextView, LinearLayout linearLayout2, ImageView imageView, ViewAccessibility placeholder, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView materialTextView2, MaterialButton materialButton) {
        // Unlike the view-only bindings that pass 0, this one passes 2 as the first argument to
        // the base class.
        super(2, view, bindingComponent);
        this.rootLayout = linearLayout;
        this.headerBinding = includeBinding;
        this.titleView = materialTextView;
        this.contentLayout = linearLayout2;
        this.iconView = imageView;
        this.placeholder = placeholder;
        this.refreshLayout = swipeRefreshLayout;
        this.messageView = materialTextView2;
        this.actionButton = materialButton;
    }
}
