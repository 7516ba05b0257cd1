/*
 * Holds a back button, a RecyclerView and an empty-state TextView. inflate() builds the view tree
 * with LayoutInflater, attaches it itself when asked, and wraps the three found views in an
 * anonymous subclass with a null binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends c0.o_2 {

    public static final int defaultIndex;

    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    static {
        defaultIndex = 0;
    }

    public ListBinding(c0.d_2 bindingComponent, View view, ImageButton imageButton, RecyclerView recyclerView, TextView tvMessage) {
        super(0, view, bindingComponent);
        this.backButton = imageButton;
        this.recyclerView = recyclerView;
        this.emptyText = tvMessage;
    }

    /** Inflates list_fragment: the back button, the list and its empty-state text. */
    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false lets the parent supply LayoutParams. The root is
        // then added by hand only when attachToParent is true and a parent exists, so a null
        // parent silently ignores attachToParent.
        View root = inflater.inflate(de.oblefen.net.R.layout.list_fragment, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // findViewById's result type is inferred from each parameter. A view of another class
        // under one of these ids throws ClassCastException, and a missing id passes null.
        return new ListBinding(null, root, root.findViewById(de.oblefen.net.R.id.list_back_button),
                root.findViewById(de.oblefen.net.R.id.list_recycler), root.findViewById(de.oblefen.net.R.id.list_empty_text)) {
        };
    }
}
