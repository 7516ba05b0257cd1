/*
 * Abstract base for a row of four text views and three plain views, plus four string fields that
 * the abstract setters fill. In DetailBinding5 the setters do not write the field that shares
 * their name: setPrimaryText fills secondaryText, setSecondaryText fills valueText and setLabel
 * fills primaryText. Trace the subclass before relying on a name.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class InfoRowBinding extends o_2 {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String valueText;
    public final View dividerView;
    public final View endIconView;
    public final View startIconView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;
    public final MaterialTextView footerView;

    /**
     * primaryText2 is stored as footerView, and trailingText is stored as valueView.
     */
    public InfoRowBinding(d_2 component, View root, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView trailingText, MaterialTextView primaryText2, View divider, View leadingIcon, View trailingIcon) {
        super(0, root, component);
        this.titleView = titleText;
        this.subtitleView = subtitleText;
        this.valueView = trailingText;
        this.footerView = primaryText2;
        this.dividerView = divider;
        this.startIconView = leadingIcon;
        this.endIconView = trailingIcon;
    }

    public abstract void setSecondaryText(String value);

    public abstract void setPrimaryText(String value);

    public abstract void setTertiaryText(String value);

    public abstract void setLabel(String value);
}
