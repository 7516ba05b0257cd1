package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Base of a fact row under an included list header: a primary and a secondary text.
 */
public abstract class FactItemBinding extends c0.o_2 {
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final ConstraintLayout headerLayout;
    public final ListItemBindingBase headerBinding;
    public final Group headerGroup;
    public final TextView primaryView;
    public final TextView secondaryView;
    public String primaryText;
    public String secondaryText;
    /** The row's ad slot (ad_container), looked up in the root. */
    public final android.widget.FrameLayout adContainer;
    /** The label of the ad slot (ad_label). */
    public final android.view.View adLabel;

    public FactItemBinding(c0.d_2 bindingComponent, View root, ConstraintLayout contentLayout, View dividerView, ConstraintLayout headerLayout, ListItemBindingBase headerBinding, Group headerGroup, TextView primaryView, TextView secondaryView) {
        // One local field: the included header, observed at index 0.
        super(1, root, bindingComponent);
        this.adContainer = root.findViewById(de.oblefen.net.R.id.ad_container);
        this.adLabel = root.findViewById(de.oblefen.net.R.id.ad_label);
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.headerBinding = headerBinding;
        this.headerGroup = headerGroup;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);

    /** Inflates or binds layout_share_volume_list_item. */
    public static FactItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, de.oblefen.net.R.layout.layout_share_volume_list_item, parent, attachToParent);
    }
}
