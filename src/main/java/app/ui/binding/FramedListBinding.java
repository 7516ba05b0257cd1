/*
 * Abstract holder for a FrameLayout, a RecyclerView and a text view, plus one string variable,
 * labelText, that subclasses set through setLabelText. The constructor only stores the three views
 * after passing 0, root and the component to o_2. inflate builds the binding through
 * DataBindingUtil and returns it under this type.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class FramedListBinding extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final android.widget.FrameLayout frame;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.google.android.material.textview.MaterialTextView emptyLabel;
    // variables
    public String labelText;

    public FramedListBinding(d_2 bindingComponent, View root
            , android.widget.FrameLayout frame
            , androidx.recyclerview.widget.RecyclerView list
            , com.google.android.material.textview.MaterialTextView emptyLabel
            ) {
        super(0, root, bindingComponent);
        this.frame = frame;
        this.list = list;
        this.emptyLabel = emptyLabel;
    }
    public abstract void setLabelText(String Labelr);

    /** Inflates or binds layout_pie_chart_list_item. */
    public static FramedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558645, parent, attachToParent);
    }
}
