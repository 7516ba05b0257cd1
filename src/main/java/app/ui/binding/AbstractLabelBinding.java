/*
 * Abstract binding base exposing the ConstraintLayout and two TextViews of a label layout;
 * LabelBinding is the concrete subclass and holds no bound values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {
    public static final int VISIBLE_STATE = 0;
    public final ConstraintLayout rootLayout;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Subclasses pass the root ConstraintLayout first, then the primary text view, then the
     * secondary one.
     */
    public AbstractLabelBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(0, view, bindingComponent);
        this.rootLayout = constraintLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    /** Inflates or binds layout_zero_button_integration_container. */
    public static AbstractLabelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through, so with false the caller must add the
        // returned root to parent itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558680, parent, attachToParent);
    }
}
