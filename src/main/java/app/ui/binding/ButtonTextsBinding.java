/*
 * Abstract holder for the six views of one layout: an icon, an action button and four text views.
 * It also has a static inflate that loads that layout through DataBindingUtil. Subclasses such as
 * ScrollBinding pick these views out of the inflated tree and pass them in here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextsBinding extends c0.o_2 {
    public static final int NONE = 0;

    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Arguments come in the order icon, button, title, subtitle, value, footer, which is not the
     * field order, so a subclass must match this parameter list exactly.
     */
    public ButtonTextsBinding(c0.d_2 bindingComponent,
        View root, ImageView oIconView,
        MaterialButton oActionButton,
        TextView oTitleView, TextView oSubtitleView,
        TextView oValueView, TextView oFooterView) {
        super(0, root, bindingComponent);
        this.iconView = oIconView;
        this.actionButton = oActionButton;
        this.titleView = oTitleView;
        this.subtitleView = oSubtitleView;
        this.valueView = oValueView;
        this.footerView = oFooterView;
    }

    /** Inflates or binds fragment_plus500_landing. */
    public static ButtonTextsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout id is fixed, and the generic result is cast to ButtonTextsBinding at this
        // call, so that layout must produce a binding of this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558545, parent, attachToParent);
    }
}
