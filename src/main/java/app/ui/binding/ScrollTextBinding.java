/*
 * Concrete CardTextBinding2 built from a root view. The root is mapped into a three-slot array,
 * the header and message views go to the superclass, and a one-bit dirty flag tracks invalidation,
 * since there are no bindable variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public final class ScrollTextBinding extends CardTextBinding2
  {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
    
   static
     {
       sViewIds.put(2131363138, 1);
       sViewIds.put(2131362525, 2);
     }

   public ScrollTextBinding(View root)
     {
       // Three slots: the two ids in sViewIds fill slots 1 and 2, and slot 0 is read as the
       // NestedScrollView.
       this(root, ViewDataBinding.m(root, 3, null, sViewIds));
     }
   private ScrollTextBinding(View root, Object[] bindings)
     {
       // Slot 2 becomes headerLayout and slot 1 becomes messageText, the reverse of their order in
       // sViewIds.
       super(null, root, (LinearLayout) bindings[2], (TextView) bindings[1]);
       NestedScrollView content = (NestedScrollView) bindings[0];
       content.setTag(null);
       super.setRootTag(root);
       // Replaces the initial -1 with 1 and schedules the first pass.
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
