/*
 * Abstract holder for four text views and three variables: title, subtitle and a nullable Boolean
 * expanded, which subclasses set through the three abstract setters. PriceDetailBinding implements
 * them and decides which view shows which variable. This class only stores the views after passing
 * 0, root and the component to o_2, and inflate builds the concrete binding through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class TextPairBinding2 extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final com.google.android.material.textview.MaterialTextView labelOne;
    public final com.google.android.material.textview.MaterialTextView valueOne;
    public final com.google.android.material.textview.MaterialTextView labelTwo;
    public final com.google.android.material.textview.MaterialTextView valueTwo;
    // variables
    public String title;
    public String subtitle;
    /**
     * Boxed so it can be null; PriceDetailBinding's t() leaves it null when given a null string.
     */
    public Boolean expanded;

    public TextPairBinding2(d_2 bindingComponent, View root
            , com.google.android.material.textview.MaterialTextView labelOne
            , com.google.android.material.textview.MaterialTextView valueOne
            , com.google.android.material.textview.MaterialTextView labelTwo
            , com.google.android.material.textview.MaterialTextView valueTwo
            ) {
        super(0, root, bindingComponent);
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
    }
    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Sub);
    public abstract void setExpanded(Boolean Open);

    /** Inflates or binds layout_instrument_detail_payouts_calendar_item. */
    public static TextPairBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558612, parent, attachToParent);
    }
}
