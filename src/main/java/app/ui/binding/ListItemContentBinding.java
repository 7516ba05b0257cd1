/*
 * Concrete list-item binding that maps the item layout into a 22-slot view array, hands the slots
 * to ListItemBinding, and then drives four text views and the included header binding. The title,
 * author, subtitle and date setters each store the string, set a dirty bit and request a rebind,
 * and t routes variable ids to them. executeBindings updates only the views whose mask matches the
 * dirty bits and then calls f() on the header binding. invalidateAll and hasPendingBindings also
 * reach into the header binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;

public final class ListItemContentBinding extends ListItemBinding
  {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
   public static final SparseIntArray sViewIds;
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces it with 32.
    */
   public long mDirtyFlags = -1L;
    
   static
     {
       String[] list = {"layout_list_header"};
       // The include data names slot 6, the slot the constructor casts to ListItemBindingBase for
       // headerBinding.
       INCLUDES.E(1, new int[]{6}, new int[]{2131558628}, list);
       // The ids fill slots 7 through 21. Slots 0 to 5 hold the views the constructor clears tags
       // on and slot 6 holds the include, which makes up the 22 slots.
       sViewIds = new SparseIntArray();
       sViewIds.put(2131362412, 7);
       sViewIds.put(2131362526, 8);
       sViewIds.put(2131361873, 9);
       sViewIds.put(2131363095, 10);
       sViewIds.put(2131361939, 11);
       sViewIds.put(2131362214, 12);
       sViewIds.put(2131362215, 13);
       sViewIds.put(2131361950, 14);
       sViewIds.put(2131362768, 15);
       sViewIds.put(2131361808, 16);
       sViewIds.put(2131361963, 17);
       sViewIds.put(2131361965, 18);
       sViewIds.put(2131361872, 19);
       sViewIds.put(2131362418, 20);
       sViewIds.put(2131361870, 21);
     }

   public ListItemContentBinding(View root)
     {
       this(root, ViewDataBinding.m(root, 22, INCLUDES, sViewIds));
     }
   private ListItemContentBinding(View root, Object[] bindings)
     {
       // The casts fix each slot to a view, for example slot 16 to counterText and slot 6 to
       // headerBinding, so a layout change means updating these indices together with sViewIds.
       super(null, root, (MaterialTextView) bindings[16], (ConstraintLayout) bindings[21], (MaterialTextView) bindings[19], (MaterialTextView) bindings[9], (MaterialTextView) bindings[14], (View) bindings[18], (ConstraintLayout) bindings[1], (MaterialTextView) bindings[5], (ImageView) bindings[12], (ImageView) bindings[13], (MaterialTextView) bindings[4], (ListItemBindingBase) bindings[6], (MaterialTextView) bindings[2], (Group) bindings[7], (LinearLayout) bindings[20], (MaterialTextView) bindings[3], (MaterialTextView) bindings[15], (MaterialButton) bindings[10]);
       Barrier counterGuide = (Barrier) bindings[11];
       Barrier iconGuide = (Barrier) bindings[17];
       LinearLayout rowLayout = (LinearLayout) bindings[8];
       this.contentLayout.setTag(null);
       this.dateText.setTag(null);
       this.authorText.setTag(null);
       if (this.headerBinding != null)
           this.headerBinding.j = this;
       this.titleText.setTag(null);
       ((LinearLayout) bindings[0]).setTag(null);
       this.subtitleText.setTag(null);
       super.setRootTag(root);
       // Runs last, after every view is stored, because it also invalidates headerBinding and
       // schedules the first full pass.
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
       // A pending change in the header also counts as pending for this row.
       if (this.headerBinding.hasPendingBindings())
         return true;
     
       return false;
     }
    
   @Override
   public void invalidateAll()
     {
       synchronized (this)
         {
           // Bit 32 is in all four masks in executeBindings, so the next pass rewrites all four
           // text views.
           mDirtyFlags = 32L;
         }
       this.headerBinding.invalidateAll();
       requestRebind();
     }
 
   @Override
   public boolean n(int localFieldId, int fieldId, Object object)
     {
       switch (localFieldId)
         {
           case 0 :
               // Local field 0 is the header binding; any other id reports no change.
               return onChangeHeaderBinding((ListItemBindingBase) object, fieldId);
         }
       return false;
     }
   private boolean onChangeHeaderBinding(ListItemBindingBase HeaderBinding, int fieldId)
     {
       // Only field id 0 sets bit 1 and returns true. No mask in executeBindings contains 1, so a
       // header change shows only through hasPendingBindings and the header call at the end of
       // each pass.
       if (fieldId == 0)
         {
           synchronized (this)
             {
               mDirtyFlags |= 1;
             }
           return true;
         }
       return false;
     }
    
   @Override
   public boolean t(int variableId, @Nullable String variable)
     {
       boolean variableSet = true;
       // These ids match the ones the setters notify: 57 title, 51 author, 79 subtitle, 36 date;
       // any other id returns false.
       if (57 == variableId)
         setTitle(variable);
       
       else if (51 == variableId)
         setAuthor(variable);
       
       else if (79 == variableId)
         setSubtitle(variable);
       
       else if (36 == variableId)
         setDate(variable);
       
       else
         variableSet = false;
       return variableSet;
     }
    

   @Override
   public void setAuthor(@Nullable String bindTo_author)
     {
       this.author = bindTo_author;
       synchronized (this)
         {
           mDirtyFlags |= 4L;
         }
       notifyPropertyChanged(51);
       super.requestRebind();
     }
    
   @Override
   public void setTitle(@Nullable String bindTo_title)
     {
       this.title = bindTo_title;
       synchronized (this)
         {
           mDirtyFlags |= 2L;
         }
       notifyPropertyChanged(57);
       super.requestRebind();
     }
   @Override
   public void setSubtitle(@Nullable String bindTo_subtitle)
     {
       this.subtitle = bindTo_subtitle;
       synchronized (this)
         {
           mDirtyFlags |= 8L;
         }
       notifyPropertyChanged(79);
       super.requestRebind();
     }
    
   @Override
   public void setDate(@Nullable String bindTo_date)
     {
       this.date = bindTo_date;
       synchronized (this)
         {
           mDirtyFlags |= 16L;
         }
       notifyPropertyChanged(36);
       super.requestRebind();
     }
   @Override
   public void executeBindings()
     {
       long dirtyFlags = 0;
       synchronized (this)
         {
           // The flags are swapped out under the lock, so a setter that races this pass sets its
           // bit again for the next one.
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0;
         }
       String titleAuthor = this.title;
       String authorAuthor = this.author;
       String subtitleAuthor = this.subtitle;
       String dateAuthor = this.date;
    
       // Example: setDate then setTitle leave 16 | 2 = 18, so only 18 & 48 and 18 & 34 are
       // non-zero, and only dateText and titleText change.
       if ((dirtyFlags & 48) != 0L)
           BindingAdapters.setText(this.dateText, dateAuthor);
       if ((dirtyFlags & 36) != 0L)
           BindingAdapters.setText(this.authorText, authorAuthor);
       if ((dirtyFlags & 34) != 0L)
           BindingAdapters.setText(this.titleText, titleAuthor);
       if ((dirtyFlags & 40) != 0L)
           BindingAdapters.setText(this.subtitleText, subtitleAuthor);
     
       // Called on every pass, whatever the dirty bits were.
       this.headerBinding.f();
     }
   }
