/*
 * Abstract holder for an image view, a ViewPager2 with its TabLayout, and a primary and a
 * secondary MaterialButton; it has no variables and no inflate helper. PagerButtonsBinding
 * supplies all five views through the constructor, which stores them after passing 0, root and the
 * component to o_2.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class PagerTabsBinding extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final android.widget.ImageView iconView;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final com.google.android.material.tabs.TabLayout tabs;

    public PagerTabsBinding(d_2 bindingComponent, View root
            , android.widget.ImageView iconView
            , com.google.android.material.button.MaterialButton primaryButton
            , androidx.viewpager2.widget.ViewPager2 pager
            , com.google.android.material.button.MaterialButton secondaryButton
            , com.google.android.material.tabs.TabLayout tabs
            ) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.pager = pager;
        this.secondaryButton = secondaryButton;
        this.tabs = tabs;
    }
}
