/*
 * Abstract holder for an image view, a RecyclerView and a text view; it declares no variables. The
 * constructor stores the three views after passing 0, root and the component to o_2. inflate
 * builds the binding through DataBindingUtil and attaches it to parent only when attachToParent is
 * true.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class ListHeaderBinding2 extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final android.widget.ImageView iconView;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView emptyText;

    public ListHeaderBinding2(d_2 bindingComponent, View root
            , android.widget.ImageView iconView
            , androidx.recyclerview.widget.RecyclerView list
            , android.widget.TextView emptyText
            ) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.list = list;
        this.emptyText = emptyText;
    }

    /** fragment_custom_sort, the tab order settings page. */
    public static ListHeaderBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558510, parent, attachToParent);
    }
}
