/*
 * Concrete binding for the refresh-list holder with no bindable variables. The constructor passes
 * all nine views unchanged to RefreshListBinding4, and the only state is a one-bit dirty flag that
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public final class RefreshListContentBinding extends RefreshListBinding4
  {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Stays 0 after construction because the constructor does not call invalidateAll, so
    * hasPendingBindings is false until invalidateAll runs.
    */
   public long mDirtyFlags;
    
   static
     {
       sViewIds.put(2131362895, 2);
       sViewIds.put(2131362540, 3);
       sViewIds.put(2131362528, 4);
       sViewIds.put(2131362135, 5);
       sViewIds.put(2131361930, 6);
       sViewIds.put(2131362828, 7);
       sViewIds.put(2131362717, 8);
       sViewIds.put(2131361926, 9);
       sViewIds.put(2131362718, 10);
       sViewIds.put(2131363066, 11);
       sViewIds.put(2131362978, 12);
     }

   public RefreshListContentBinding(DataBindingComponent bindingComponent, View root, MaterialButton positiveButton, MaterialButton negativeButton, TextView emptyText, LinearLayout toolbar, ViewAccessibility statusView, NestedScrollView topScroll, NestedScrollView bottomScroll, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout)
     {
       super(bindingComponent, root, positiveButton, negativeButton, emptyText, toolbar, statusView, topScroll, bottomScroll, recyclerView, refreshLayout);
     }
    
   @Override
   public boolean hasPendingBindings()
     {
       synchronized (this)
         {
           // The read takes the same lock as the writes in invalidateAll and executeBindings,
           // which also keeps the 64-bit read whole.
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
           // Clearing the flag is all a pass does, because there are no bound values to write.
           this.mDirtyFlags = 0;
         }
     }
   }
