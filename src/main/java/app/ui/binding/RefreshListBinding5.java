/*
 * Abstract holder for a refreshable list layout: a root ConstraintLayout, a button, a placeholder
 * text, a placeholder container, a RecyclerView and a SwipeRefreshLayout. All are final and set
 * once in the constructor. inflate produces an instance, and three getters expose some of the
 * views under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public abstract class RefreshListBinding5 extends c0.o_2 
{
    
    public final ConstraintLayout root;
    
    public final MaterialButton button;
    
    public final TextView title;
    
    public final LinearLayout content;
    
    public final RecyclerView list;
    
    public final SwipeRefreshLayout refresh;

    
    public static final int defaultId;

    static {
        defaultId = 0;
    }


    /**
     * Parameters are renamed when stored: placeholder becomes title, placeholderComponent becomes
     * content and refreshListRoot becomes root. As a result, getAdContainer returns the
     * placeholder container.
     */
    public RefreshListBinding5(@Nullable c0.d_2 bc, @NonNull View root, @NonNull ConstraintLayout refreshListRoot, @NonNull MaterialButton button, @NonNull TextView placeholder, @NonNull LinearLayout placeholderComponent, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshList) {
        super(0, root, bc);
        this.root = refreshListRoot;
        this.button = button;
        this.title = placeholder;
        this.content = placeholderComponent;
        this.list = list;
        this.refresh = refreshList;

    }

    /** fragment_depot_overview, the list of a user's depots or watchlists. */
    public static RefreshListBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type, so the layout id must map to a binding that extends
        // this class, otherwise ClassCastException is thrown.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558517, parent, attachToParent);
    }

    // The names DepotOverviewFragment uses.
    public RecyclerView getRecyclerViewDepot() { return list; }
    public SwipeRefreshLayout getSwipeRefreshLayout() { return refresh; }
    public LinearLayout getAdContainer() { return content; }
}
