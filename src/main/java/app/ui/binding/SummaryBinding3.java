/*
 * Concrete TitleBinding3 built from a root view. The root is mapped into a four-slot array, three
 * MaterialTextViews go to the superclass, and a one-bit dirty flag tracks invalidation, since
 * there are no bindable variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SummaryBinding3 extends TitleBinding3
  {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
    
   static
     {
       sViewIds.put(2131363066, 1);
       sViewIds.put(2131362404, 2);
       sViewIds.put(2131362975, 3);
     }

   public SummaryBinding3(View root)
     {
       // Four slots: slot 0 is read as a ConstraintLayout, and the three ids in sViewIds fill
       // slots 1 to 3.
       this(root, ViewDataBinding.m(root, 4, null, sViewIds));
     }
   private SummaryBinding3(View root, Object[] bindings)
     {
       // The slots are passed in the order 2, 3, 1, so the third view in the superclass call comes
       // from the first id in sViewIds.
       super(null, root, (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1]);
       ((ConstraintLayout) bindings[0]).setTag(null);
       super.setRootTag(root);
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
           // A pass only clears the flag and writes no text view.
           this.mDirtyFlags = 0;
         }
     }
   }
