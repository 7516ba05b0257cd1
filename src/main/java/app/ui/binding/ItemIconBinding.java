/*
 * Abstract binding that holds the icon, container and label views of layout_integration_container.
 * It passes DEFAULT_FLAGS, which is 0, as the first base-constructor argument, and inflate()
 * returns the binding that DataBindingUtil creates for that layout, cast to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemIconBinding extends c0.o_2 {
    public static final int DEFAULT_FLAGS;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final MaterialTextView label;

    public ItemIconBinding(androidx.databinding.DataBindingComponent ctx, View view, ImageView icon, ConstraintLayout itemContainer, MaterialTextView label) {
        super(DEFAULT_FLAGS, view, ctx);
        this.icon = icon;
        this.container = itemContainer;
        this.label = label;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    /** Inflates or binds layout_integration_container. */
    public static ItemIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, de.oblefen.net.R.layout.layout_integration_container, parent, attachToParent);
    }
}
