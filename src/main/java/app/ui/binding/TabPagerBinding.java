/*
 * Abstract holder pairing a TabLayout with a ViewPager2. A static helper inflates its layout
 * through DataBindingUtil and returns the result typed as this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import c0.d_2;
import c0.o_2;

public abstract class TabPagerBinding extends o_2 {
    public static final int LOCAL_ID = 0;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    /**
     * tabLayout becomes tabs and the pager is stored as given.
     */
    public TabPagerBinding(d_2 bindingComponent, View view, TabLayout tabLayout, ViewPager2 pager) {
        super(LOCAL_ID, view, bindingComponent);
        this.tabs = tabLayout;
        this.pager = pager;
    }

    /** Inflates or binds fragment_depots_main. */
    public static TabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558523, parent, attachToParent);
    }
}
