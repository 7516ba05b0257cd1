/*
 * Concrete binding for the single-button holder that has no bindable variables. Its only state is
 * a one-bit dirty flag: invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * clears it without writing to the button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonContentBinding extends ButtonBinding2
  {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Stays 0 after construction because this constructor does not call invalidateAll, so nothing
    * is pending until invalidateAll runs and sets it to 1.
    */
   public long mDirtyFlags;
    
   static
     {
       sViewIds.put(2131362381, 1);
       sViewIds.put(2131363066, 2);
       sViewIds.put(2131362978, 3);
       sViewIds.put(2131362003, 4);
     }

   public ButtonContentBinding(DataBindingComponent bindingComponent, View view, MaterialButton button)
     {
       super(bindingComponent, view, button);
     }
    
   @Override
   public boolean hasPendingBindings()
     {
       // The read takes the same lock as the writes, which also keeps the 64-bit read from seeing
       // a half-written value.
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
