/*
 * Abstract binding carrying four bound values behind abstract setters: a boxed Integer badge count
 * and three Strings. It also holds its layout's labels, groups, ConstraintLayouts, cover image and
 * one nested ListItemBindingBase. It has no inflate helper, so instances come from a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class ProfileBaseBinding extends o_2 {

    public static final int NONE;

    /**
     * Boxed, so null is a possible value distinct from 0. Implementations must handle null before
     * unboxing.
     */
    public Integer badgeCount;

    public String label;

    public String value;

    public String badgeText;

    public final MaterialTextView boldLabel;

    public final ImageView coverIcon;

    public final MaterialTextView detailView;

    public final Group detailGroup;

    public final View dividerView;

    /**
     * Nested binding for an included item. Its presence matches the 1 passed to o_2 below.
     */
    public final ListItemBindingBase listItem;

    public final View sectionContainer;

    public final Group sectionHeader;

    public final ConstraintLayout seededText;

    public final ConstraintLayout subtextRow;

    public final MaterialTextView tagsContainer;

    static {
        NONE = 0;
    }

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setBadgeText(String badgeText);

    public abstract void setLabel(String label);

    public abstract void setValue(String value);

    public ProfileBaseBinding(d_2 component, View rootView, ConstraintLayout seededText, MaterialTextView boldLabel, View dividerView, ConstraintLayout subtextRow, MaterialTextView detailView, Group sectionHeader, Group detailGroup, ListItemBindingBase listItem, View sectionContainer, ImageView coverIcon, MaterialTextView tagsContainer) {
        // Passes 1 as the first o_2 argument, as SectionBaseBinding does. Both classes hold
        // exactly one nested binding.
        super(1, rootView, component);
        this.seededText = seededText;
        this.boldLabel = boldLabel;
        this.dividerView = dividerView;
        this.subtextRow = subtextRow;
        this.detailView = detailView;
        this.sectionHeader = sectionHeader;
        this.detailGroup = detailGroup;
        this.listItem = listItem;
        this.sectionContainer = sectionContainer;
        this.coverIcon = coverIcon;
        this.tagsContainer = tagsContainer;
    }
}
