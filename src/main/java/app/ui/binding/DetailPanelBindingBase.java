/*
 * Abstract binding for a panel with a title, a divider, a group, two text views and a nested
 * ListItemBindingBase row. It has three string variables (label, totalValue and unitValue), each
 * changed through an abstract setter that the concrete subclass implements. One observed field
 * slot is reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import bindingcore.BaseBinding;
import bindingcore.BindingComponent;

public abstract class DetailPanelBindingBase extends BaseBinding {
    public static final int NONE;
    public String label;
    public String totalValue;
    public String unitValue;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleView;
    public final View dividerView;
    public final ConstraintLayout contentLayout;
    /**
     * A nested binding rather than a view, so the row's own views are reached through its fields.
     */
    public final ListItemBindingBase valueRow;
    public final Group groupView;
    public final MaterialTextView valueView;
    public final MaterialTextView labelView;

    static {
        NONE = 0;
    }

    public DetailPanelBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, MaterialTextView titleView, View dividerView, ConstraintLayout contentLayout, ListItemBindingBase valueRow, Group groupView, MaterialTextView valueView, MaterialTextView labelView) {
        // One observed field slot is left for the concrete binding to register.
        super(1, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.valueRow = valueRow;
        this.groupView = groupView;
        this.valueView = valueView;
        this.labelView = labelView;
    }

    /**
     * Each setter targets one of the three string fields above; how and when the views update is
     * left to the subclass.
     */
    public abstract void setLabel(String value);

    public abstract void setTotalValue(String value);

    public abstract void setUnitValue(String value);

    /** Inflates or binds layout_instrument_single_row_list_item. */
    public static DetailPanelBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558619, parent, attachToParent);
    }
}
