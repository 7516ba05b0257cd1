/*
 * Abstract base for bindings that show a title, subtitle and footer. It stores the three strings
 * and seven views, and declares the setters that subclasses such as FormBinding implement by
 * storing the string, marking it dirty and requesting a rebind. The views are final and assigned
 * once; the strings change only through the setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingAdapter;
import databinding.BindingComponent;

public abstract class SummaryBinding extends BindingComponent {
    public static final int NO_ID = 0;

    /**
     * These strings may be null; FormBinding passes them to BindingAdapters.setText as they are.
     */
    public String footer;

    public String subtitle;

    public String title;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView footerView;

    public final Group detailGroup;

    public final Group extraGroup;

    public final View topDivider;

    public final View bottomDivider;

    public SummaryBinding(BindingAdapter component, View rootView,
                          MaterialTextView titleView, MaterialTextView subtitleView,
                          MaterialTextView footerView, Group detailGroup, Group extraGroup,
                          View topDivider, View bottomDivider) {
        super(0, rootView, component);
        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.footerView = footerView;

        this.detailGroup = detailGroup;

        this.extraGroup = extraGroup;

        this.topDivider = topDivider;

        this.bottomDivider = bottomDivider;

    }

    public abstract void setTitle(String title);


    public abstract void setSubtitle(String text1);


    public abstract void setFooter(String footer);


}
