/*
 * Abstract binding for the fragment_search_result layout: a root constraint layout, two images,
 * two RecyclerViews, a container and a footer, a search field and a divider. It declares no
 * variables. The constructor only stores the views it is given, and inflate creates or binds the
 * layout through androidx DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingComponent;
import databinding.DataBindingUtil;

public abstract class ListContentBinding extends DataBindingUtil {
    public static final int ENTRIES_COUNT = 0;
    public final ConstraintLayout layoutRoot;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerPrimary;
    public final RecyclerView recyclerSecondary;
    public final LinearLayout footerLayout;
    public final EditText searchField;
    public final View dividerView;

    public ListContentBinding(BindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, LinearLayout linearLayout2, EditText editText, View view2) {
        // 0 is passed as the first argument to the base class, as in the other bindings here that
        // declare no variables.
        super(0, view, bindingComponent);
        this.layoutRoot = constraintLayout;
        this.imageLeft = imageView;
        this.imageRight = imageView2;
        this.containerLayout = linearLayout;
        this.recyclerPrimary = recyclerView;
        this.recyclerSecondary = recyclerView2;
        this.footerLayout = linearLayout2;
        this.searchField = editText;
        this.dividerView = view2;
    }

    /** Inflates or binds fragment_search_result. */
    public static ListContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the return. With attachToParent set to false, the
        // returned root view is not yet in parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558548, parent, attachToParent);
    }
}
