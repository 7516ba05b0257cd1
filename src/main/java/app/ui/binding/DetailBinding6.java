/*
 * Abstract binding for the layout_interest_rate_overview_item row. It holds that row's view
 * references, an included list-item binding, and five string values that concrete subclasses
 * assign through the abstract setters. The constructor only stores what it is handed, apart from
 * adConfig, which it finds by id under the root view. inflate creates or binds the layout through
 * androidx DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingComponent;
import databinding.DataBindingUtil;

public abstract class DetailBinding6 extends DataBindingUtil {
    public static final int NONE_ID = 0;
    /**
     * The five values are only declared here; which setter writes which field is left to the
     * subclass.
     */
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public final MaterialTextView labelOne;
    public final ConstraintLayout rowOne;
    public final MaterialTextView labelTwo;
    public final View dividerView;
    public final ConstraintLayout rowTwo;
    public final MaterialTextView labelThree;
    /**
     * The included binding is stored as passed and is not looked up or bound here.
     */
    public final ListItemBindingBase includeBinding;
    public final Group groupOne;
    public final Group groupTwo;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelFive;
    /** The label of the row's ad slot (ad_label), looked up in the root; may be null. */
    public final View adConfig;

    public abstract void setValueOne(String str);

    public abstract void setValueFive(String str);

    public abstract void setValueFour(String str);

    public abstract void setValueThree(String str);

    public abstract void setValueTwo(String str);

    public DetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2, View view2, ConstraintLayout constraintLayout2, MaterialTextView materialTextView3, ListItemBindingBase headerViewModel, Group group, Group group2, MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        super(1, view, bindingComponent);
        this.labelOne = materialTextView;
        this.rowOne = constraintLayout;
        this.labelTwo = materialTextView2;
        this.dividerView = view2;
        this.rowTwo = constraintLayout2;
        this.labelThree = materialTextView3;
        this.includeBinding = headerViewModel;
        this.groupOne = group;
        this.groupTwo = group2;
        this.labelFour = materialTextView4;
        this.labelFive = materialTextView5;
        // findViewById searches the root view and its descendants and returns null when no view
        // there has this id, so callers must check adConfig before using it.
        this.adConfig = view.findViewById(de.oblefen.net.R.id.ad_label);
    }

    /** Inflates or binds layout_interest_rate_overview_item. */
    public static DetailBinding6 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic return type of androidx DataBindingUtil.inflate is inferred as
        // DetailBinding6. With attachToParent set to true the new view is added to parent;
        // otherwise parent only supplies layout params.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558621, parent, attachToParent);
    }
}
