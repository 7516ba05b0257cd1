/*
 * Abstract data-binding base for a detail row. It holds four text views (title, amount, date,
 * category), two groups and three plain views, plus the four strings last set through its abstract
 * setters. A subclass passes the views to the constructor and implements the setters. In
 * ItemDetailBinding2 each setter stores its value and marks it dirty, and the value is written
 * into the matching text view when bindings run. The static inflate builds the concrete binding
 * from a fixed layout resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

public abstract class AbstractDetailBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VISIBILITY = 0;
    public String amount;
    public final MaterialTextView amountView;
    public final View badge;
    public String category;
    public final MaterialTextView categoryView;
    public final Group categoryGroup;
    public String date;
    public final MaterialTextView dateView;
    public final Group dateGroup;
    public final View divider;
    public final View footer;
    public String title;
    public final MaterialTextView titleView;

    /**
     * Parameter order differs from field order: title, amount and date text views come first, then
     * dateGroup, category, categoryGroup, divider, badge and footer. A subclass must pass views in
     * exactly this sequence, because same-typed arguments swapped by mistake still compile.
     */
    public AbstractDetailBinding2(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, Group group, MaterialTextView materialTextView4, Group group2, View view2, View view3, View view4) {
        super(0, view, bindingComponent);
        this.titleView = materialTextView;
        this.amountView = materialTextView2;
        this.dateView = materialTextView3;
        this.dateGroup = group;
        this.categoryView = materialTextView4;
        this.categoryGroup = group2;
        this.divider = view2;
        this.badge = view3;
        this.footer = view4;
    }

    public abstract void setAmount(String str);

    public abstract void setCategory(String str);

    public abstract void setDate(String str);

    public abstract void setTitle(String str);

    /** Inflates or binds layout_instrument_detail_event_item. */
    public static AbstractDetailBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558609, parent, attachToParent);
    }
}
