/*
 * Concrete binding for ContainerBinding2 with no bindable variables. Its only state is a one-bit
 * dirty flag, which invalidateAll sets, hasPendingBindings reports and executeBindings clears
 * without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FooterBinding2 extends ContainerBinding2
  {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long mDirtyFlags;
    
   static
     {
       sViewIds.put(2131362381, 1);
       sViewIds.put(2131363066, 2);
       sViewIds.put(2131362978, 3);
     }

   /**
    * Forwards the single LinearLayout to ContainerBinding2 and does not call invalidateAll, so
    * nothing is pending until someone invalidates.
    */
   public FooterBinding2(DataBindingComponent bindingComponent, View view, LinearLayout container)
     {
       super(bindingComponent, view, container);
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
       // Bit 1 is the only flag this class ever sets.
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
           this.mDirtyFlags = 0;
         }
     }
   }
