/*
 * Abstract binding for a two-label row with a divider, a group and an included list-item binding.
 * It carries two string variables that subclasses set through setValueOne and setValueTwo. The
 * constructor only stores the views and passes 1, the root view and the component to the base
 * class.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingComponent;
import databinding.DataBindingUtil;

public abstract class RowBinding extends DataBindingUtil {
    public static final int NONE_ID = 0;
    public String firstValue;
    public String secondValue;
    public final View dividerView;
    public final Group groupOne;
    public final ListItemBindingBase includeBinding;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;

    public abstract void setValueOne(String str);

    public abstract void setValueTwo(String str);

    public RowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, View view2, Group group, ListItemBindingBase headerViewModel, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(1, view, bindingComponent);
        this.dividerView = view2;
        this.groupOne = group;
        this.includeBinding = headerViewModel;
        this.labelOne = materialTextView;
        this.labelTwo = materialTextView2;
    }
}
