/*
 * Abstract binding for a single text label. It keeps the label view and a label string, leaves
 * setLabel to a subclass, and offers two static inflate methods.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class OneTextBinding extends c0.o_2 {
    public static final int NONE = 0;

    public final MaterialTextView labelView;

    public String label;

    /**
     * Takes androidx's DataBindingComponent, while the other bindings here take c0.d_2.
     */
    public OneTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        MaterialTextView oLabelView) {
        super(0, root, bindingComponent);
        this.labelView = oLabelView;
    }

    public abstract void setLabel(String label);

    /** Inflates or binds layout_push_alerts_share_alerts_heading. */
    public static OneTextBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the returned root is not added to
        // any view group.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558652, null, false);
    }

    public static OneTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558652, parent, attachToParent);
    }
}
