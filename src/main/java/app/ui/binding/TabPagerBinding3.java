/*
 * Abstract data-binding holder for a ConstraintLayout with a TabLayout and a ViewPager2. The
 * constructor stores the three views, and TabPagerContentBinding2 supplies the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding
  {
   // views
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final ViewPager2 viewPager;
    
   public static final int NO_ID = 0;
   public TabPagerBinding3(DataBindingComponent bindingComponent, View root, ConstraintLayout container, TabLayout tabLayout, ViewPager2 viewPager)
     {
       // Passes 0 to the base constructor, like the other holders whose subclasses observe
       // nothing.
       super(0, root, bindingComponent);
       this.container = container;
       this.tabLayout = tabLayout;
       this.viewPager = viewPager;
     }
   }
