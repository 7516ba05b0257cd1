package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base holding two icons, a LinearLayout container, an EditText, a TabLayout and a ViewPager2; all
 * six are final and assigned once, in parameter order.
 */
public abstract class TabEditBinding extends c0.o_2 {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout container;

    public final EditText inputField;

    public final TabLayout tabBar;

    public final ViewPager2 pager;

    /**
     * @param DataBindingComponent the data binding component used to inject data.
     * @param root                 the root view containing the data binding parameters.
     * @param inputField              A inputField in the root view
     * @param tabBar              A tabBar in the root view
     */
    public TabEditBinding(c0.d_2 DataBindingComponent, View root, ImageView leftIcon,
            ImageView rightIcon,
            LinearLayout container, EditText inputField, TabLayout tabBar,
            ViewPager2 pager) {
        super(0, root, DataBindingComponent);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.inputField = inputField;
        this.tabBar = tabBar;
        this.pager = pager;
    }
}
