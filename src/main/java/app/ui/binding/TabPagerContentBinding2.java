/*
 * Concrete TabPagerBinding3 built from a root view. The root is mapped into a four-slot array,
 * slots 0, 2 and 3 become container, tabLayout and viewPager, and a one-bit dirty flag tracks
 * invalidation, since there are no bindable variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerContentBinding2 extends TabPagerBinding3
  {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
    
   static
     {
       sViewIds.put(2131362928, 1);
       sViewIds.put(2131363003, 2);
       sViewIds.put(2131363220, 3);
     }

   public TabPagerContentBinding2(View root)
     {
       // Four slots: slot 0 plus the three ids in sViewIds, which fill slots 1 to 3.
       this(root, ViewDataBinding.m(root, 4, null, sViewIds));
     }
   private TabPagerContentBinding2(View root, Object[] bindings)
     {
       super(null, root, (ConstraintLayout) bindings[0], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
       ImageView logoImage = (ImageView) bindings[1];
       this.container.setTag(null);
       super.setRootTag(root);
       // Runs after the tag is cleared and the root tag is set, replacing the initial -1 with 1
       // and scheduling the first pass.
       invalidateAll();
     }
    
   @Override
   public boolean hasPendingBindings()
     {
       synchronized (this)
         {
           if (mDirtyFlags != 0L)
             return true;
         }
       return false;
     }
    
   @Override
   public void invalidateAll()
     {
       synchronized (this)
         {
           // Bit 1 is the only flag in use, and executeBindings clears it without writing to the
           // tab layout or the pager.
           mDirtyFlags = 1L;
         }
       requestRebind();
     }

   @Override
   public boolean n(int localFieldId, int fieldId, Object object)
     {
       return false;
     }

   @Override
   public boolean t(int variableId, @Nullable String variable)
     {
       boolean variableSet = true;
       return variableSet;
     }
    
   @Override
   public void executeBindings()
     {
       synchronized (this)
         {
           this.mDirtyFlags = 0;
         }
     }
   }
