package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base holding the TabLayout and the ViewPager2; TabPagerBinding2 fills them from slots 1 and 2 of
 * its inflated array.
 */
public abstract class TabViewPagerBinding extends c0.o_2 {
    public static final int DEFAULT_INDEX = 0;
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * @param DataBindingComponent the data binding component used to inject data.
     * @param root                 the root view containing the data binding parameters.
     * @param tabLayout      A tabLayout in the root view
     * @param viewPager      A viewPager in the root view
     */
    public TabViewPagerBinding(c0.d_2 DataBindingComponent, View root,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(0, root, DataBindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** Inflates or binds fragment_notification_main. */
    public static TabViewPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558539, parent, attachToParent);
    }
}
