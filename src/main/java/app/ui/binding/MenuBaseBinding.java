/*
 * Abstract binding for a layout with a header and values. It holds three String values behind
 * abstract setters, several views, and two nested bindings: titleContainer and listItemBinding.
 * The static inflate builds the generated subclass from a layout id, and each implementation
 * decides how the values reach its views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class MenuBaseBinding extends o_2 {

    public static final int NONE;

    public String badgeText;

    public String iconLabel;

    public String subLabel;

    public final MaterialTextView actionIcon;

    public final MaterialTextView badgeLabel;

    public final View bottomSpacer;

    public final FrameLayout contentFrame;

    public final View footerDivider;

    public final AbstractListItemBinding listItemBinding;

    public final MaterialTextView subtitleLabel;

    public final ListItemBindingBase titleContainer;

    public final View topSpacer;

    public final View titleView;

    static {
        NONE = 0;
    }

    public MenuBaseBinding(d_2 component, View rootView, ListItemBindingBase titleContainer, MaterialTextView actionIcon, MaterialTextView subtitleLabel, View topSpacer, View bottomSpacer, FrameLayout contentFrame, View titleView, View footerDivider, MaterialTextView badgeLabel, AbstractListItemBinding listItemBinding) {
        // Passes 2 as the first o_2 argument. In this package, bindings without nested bindings
        // pass 0, and those holding one nested binding pass 1.
        super(2, rootView, component);
        this.titleContainer = titleContainer;
        this.actionIcon = actionIcon;
        this.subtitleLabel = subtitleLabel;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.footerDivider = footerDivider;
        this.badgeLabel = badgeLabel;
        this.listItemBinding = listItemBinding;
    }

    /**
     * Abstract, so the implementation can pair storing badgeText with its own change tracking.
     */
    public abstract void setBadgeText(String badgeText);

    public abstract void setIconLabel(String iconLabel);

    public abstract void setSubLabel(String subLabel);

    /** Inflates or binds layout_low_high_with_header_view. */
    public static MenuBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding generated for this layout id.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558631, parent, attachToParent);
    }
}
