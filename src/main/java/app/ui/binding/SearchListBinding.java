/*
 * Base binding holding two icons, a results RecyclerView, a query EditText and a
 * SwipeRefreshLayout. Subclasses such as SearchResultsBinding supply the update methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchListBinding extends c0.o_2 {
    public static final int DEFAULT_ID;
    /**
     * All five view references are final and are assigned once in the constructor, in argument
     * order.
     */
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final RecyclerView resultsList;
    public final EditText queryInput;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_ID = 0;
    }

    public SearchListBinding(c0.d_2 bindingcomponent, View view, ImageView leadingIcon, ImageView trailingIcon, RecyclerView resultsList, EditText queryInput, SwipeRefreshLayout refreshLayout) {
        super(0, view, bindingcomponent);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.resultsList = resultsList;
        this.queryInput = queryInput;
        this.refreshLayout = refreshLayout;
    }

    /** fragment_bank_search_result, the FinAPI bank search. */
    public static SearchListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // parent and attachToParent go straight to DataBindingUtil; with false, the inflated root
        // is returned unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558499, parent, attachToParent);
    }
}
