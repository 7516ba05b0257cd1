/*
 * Binds nine nullable strings to the text views of a detail row. Each setter stores its string in
 * a field of SummaryBinding2, ORs its own bit into mDirtyFlags, notifies its property id and
 * requests a rebind; t routes a variable id to the matching setter. executeBindings swaps the
 * flags out under the lock and rewrites only the views whose mask shares a bit with them, so a
 * pass touches just what changed since the previous one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;

public final class DetailItemBinding extends SummaryBinding2
  {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * One bit per string: label 1, extra 2, note 4, primaryText 8, status 16, footer 32, detail 64,
    * badge 128, amount 256; bit 512 marks a full refresh.
    */
   public long mDirtyFlags;
    
   static
     {
       sViewIds.put(2131361952, 11);
       sViewIds.put(2131361915, 12);
       sViewIds.put(2131362321, 13);
     }

   /**
    * Passes every view straight to SummaryBinding2 and does not call invalidateAll, so mDirtyFlags
    * stays 0 until a setter or invalidateAll runs.
    */
   public DetailItemBinding(DataBindingComponent bindingComponent, View view, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView labelText, MaterialTextView valueText, MaterialTextView hintText, MaterialTextView captionText, MaterialTextView badgeText, Group contentGroup, MaterialTextView amountText, MaterialTextView noteText, MaterialTextView footerText, ConstraintLayout rootLayout)
     {
       super(bindingComponent, view, titleText, subtitleText, labelText, valueText, hintText, captionText, badgeText, contentGroup, amountText, noteText, footerText, rootLayout);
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
           // 512 is part of every mask in executeBindings, so the next pass rewrites all ten
           // views. Assigning instead of ORing loses nothing, because 512 already covers every
           // other bit.
           mDirtyFlags = 512L;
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
       // Each id is the one the matching setter passes to notifyPropertyChanged, for example 35
       // for setLabel; an unknown id calls no setter and returns false.
       if (35 == variableId)
         setLabel(variable);

       else if (13 == variableId)
         setExtra(variable);

       else if (52 == variableId)
         setNote(variable);

       else if (96 == variableId)
         setPrimaryText(variable);

       else if (88 == variableId)
         setStatus(variable);

       else if (79 == variableId)
         setFooter(variable);

       else if (1 == variableId)
         setDetail(variable);

       else if (19 == variableId)
         setBadge(variable);

       else if (36 == variableId)
         setAmount(variable);

       else
         variableSet = false;
       return variableSet;
     }
    
   @Override
   public void setDetail(@Nullable String detail)
     {
       detailText = detail;
       synchronized (this)
         {
           // Bit 64 reaches only titleView, through mask 576 = 512 + 64.
           mDirtyFlags |= 64L;
         }
       notifyPropertyChanged(1);
       super.requestRebind();
     }
    
   @Override
   public void setExtra(@Nullable String extra)
     {
       extraText = extra;
       synchronized (this)
         {
           mDirtyFlags |= 2L;
         }
       notifyPropertyChanged(13);
       super.requestRebind();
     }
    
   @Override
   public void setNote(@Nullable String note)
     {
       noteText = note;
       synchronized (this)
         {
           mDirtyFlags |= 4L;
         }
       notifyPropertyChanged(52);
       super.requestRebind();
     }
    
   @Override
   public void setPrimaryText(@Nullable String primaryText)
     {
       this.primaryText = primaryText;
       synchronized (this)
         {
           mDirtyFlags |= 8L;
         }
       notifyPropertyChanged(96);
       super.requestRebind();
     }
    
   @Override
   public void setStatus(@Nullable String status)
     {
       statusText = status;
       synchronized (this)
         {
           mDirtyFlags |= 16L;
         }
       notifyPropertyChanged(88);
       super.requestRebind();
     }
    
   @Override
   public void setFooter(@Nullable String footer)
     {
       footerText = footer;
       synchronized (this)
         {
           mDirtyFlags |= 32L;
         }
       notifyPropertyChanged(79);
       super.requestRebind();
     }
    
   @Override
   public void setBadge(@Nullable String badge)
     {
       badgeText = badge;
       synchronized (this)
         {
           // 128 & 640 is non-zero while 128 & 576 is zero, so a badge change updates labelView
           // and no other view.
           mDirtyFlags |= 128L;
         }
       notifyPropertyChanged(19);
       super.requestRebind();
     }
    
   @Override
   public void setLabel(@Nullable String label)
     {
       labelText = label;
       synchronized (this)
         {
           mDirtyFlags |= 1L;
         }
       notifyPropertyChanged(35);
       super.requestRebind();
     }
    
   @Override
   public void setAmount(@Nullable String amount)
     {
       amountText = amount;
       synchronized (this)
         {
           mDirtyFlags |= 256L;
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
           // Copying and clearing under one lock means a setter that runs after this point sets
           // its bit again and requests another pass, so no change is lost; the string fields are
           // then read outside the lock.
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0;
         }
       String labelDetail = this.labelText;
       String extraDetail = this.extraText;
       String statusDetail = this.statusText;
       String noteDetail = this.noteText;
       String footerDetail = this.footerText;
       String primaryTextDetail = this.primaryText;
       String detailDetail = this.detailText;
       String badgeDetail = this.badgeText;
       String amountDetail = this.amountText;
    
       // Each mask is 512 plus one setter's bit. Example: flags 2 | 16 = 18 rewrite subtitleView
       // (18 & 514 = 2) and noteView (18 & 528 = 16) and skip every other view.
       if ((dirtyFlags & 576) != 0L)
           BindingAdapters.setText(this.titleView, detailDetail);
       if ((dirtyFlags & 514) != 0L)
           BindingAdapters.setText(this.subtitleView, extraDetail);
       if ((dirtyFlags & 640) != 0L)
           BindingAdapters.setText(this.labelView, badgeDetail);
       // Both views show labelText, so bit 1 refreshes the pair together.
       if ((dirtyFlags & 513) != 0L)
       {
           BindingAdapters.setText(this.valueView, labelDetail);
           BindingAdapters.setText(this.hintView, labelDetail);
       }
       if ((dirtyFlags & 768) != 0L)
           BindingAdapters.setText(this.captionView, amountDetail);
       if ((dirtyFlags & 516) != 0L)
           BindingAdapters.setText(this.badgeView, noteDetail);
       if ((dirtyFlags & 544) != 0L)
           BindingAdapters.setText(this.amountView, footerDetail);
       if ((dirtyFlags & 528) != 0L)
           BindingAdapters.setText(this.noteView, statusDetail);
       if ((dirtyFlags & 520) != 0L)
           BindingAdapters.setText(this.footerView, primaryTextDetail);
     }
   }
