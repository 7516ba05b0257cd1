/*
 * Abstract holder for three text views, a divider view, a ConstraintLayout Group and a
 * ListItemBindingBase field, plus three string variables. Subclasses set those variables through
 * setHeadingText, setBodyText and setFooterText. Unlike its sibling bases, it passes 1 rather than
 * 0 as the first argument to o_2's constructor.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class InfoPanelBinding extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final com.google.android.material.textview.MaterialTextView titleView;
    public final android.view.View dividerView;
    public final androidx.constraintlayout.widget.Group contentGroup;
    public final ListItemBindingBase viewModel;
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    public final com.google.android.material.textview.MaterialTextView footerView;
    // variables
    public String headingText;
    public String bodyText;
    public String footerText;

    /**
     * Arguments are positional, and their order differs from the field order: viewModel comes
     * first and bindingComponent fourth. Callers must follow this signature, not the field list.
     */
    public InfoPanelBinding(ListItemBindingBase viewModel, View root
            , android.view.View dividerView
            , androidx.constraintlayout.widget.Group contentGroup
            , d_2 bindingComponent
            , com.google.android.material.textview.MaterialTextView titleView
            , com.google.android.material.textview.MaterialTextView subtitleView
            , com.google.android.material.textview.MaterialTextView footerView
            ) {
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.contentGroup = contentGroup;
        this.viewModel = viewModel;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
    public abstract void setHeadingText(String Text);
    public abstract void setBodyText(String Text);
    public abstract void setFooterText(String Text);
}
