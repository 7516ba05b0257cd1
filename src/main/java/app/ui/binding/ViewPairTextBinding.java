/*
 * Abstract holder for two plain views and two text labels, plus the string variables primaryText
 * and secondaryText that subclasses set through setPrimaryText and setSecondaryText.
 * PairTextBinding implements the setters and pairs primaryText with startLabel and secondaryText
 * with endLabel. The constructor stores the four views after passing 0, root and the component to
 * o_2, and inflate builds the binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class ViewPairTextBinding extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final android.view.View startView;
    public final android.view.View endView;
    public final com.google.android.material.textview.MaterialTextView startLabel;
    public final com.google.android.material.textview.MaterialTextView endLabel;
    // variables
    public String primaryText;
    public String secondaryText;

    public ViewPairTextBinding(d_2 bindingComponent, View root
            , android.view.View startView
            , android.view.View endView
            , com.google.android.material.textview.MaterialTextView startLabel
            , com.google.android.material.textview.MaterialTextView endLabel
            ) {
        super(0, root, bindingComponent);
        this.startView = startView;
        this.endView = endView;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }
    public abstract void setPrimaryText(String Title);
    public abstract void setSecondaryText(String Sub);

    /** Inflates or binds layout_pie_chart_legend_row_list_item. */
    public static ViewPairTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558644, parent, attachToParent);
    }
}
