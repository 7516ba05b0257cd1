/*
 * Abstract data-binding holder for a list item. It keeps the row's views and the included header
 * binding, holds four strings that subclasses fill through the abstract setters, and offers two
 * inflate overloads for one layout id. Most views arrive through the constructor, while five more
 * are looked up by id under root. setValue writes straight to one of those, outside the dirty-flag
 * path the string setters use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListItemBinding extends ViewDataBinding
  {
    /**
     * The subclass setters write these and executeBindings reads them back; assigning a field
     * directly sets no dirty bit and triggers no rebind.
     */
    public String author;
    public String date;
    public String title;
    public String subtitle;
    
    public abstract void setAuthor(String author) ;
    
   // views
   @NonNull
   public final MaterialTextView counterText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final MaterialTextView badgeText;
   @NonNull
   public final MaterialTextView captionText;
   @NonNull
   public final MaterialTextView footerText;
   @NonNull
   public final View divider;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final MaterialTextView dateText;
   @NonNull
   public final ImageView thumbnailImage;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final MaterialTextView authorText;
   /**
    * ListItemContentBinding observes this binding as local field 0 and forwards invalidateAll and
    * hasPendingBindings to it.
    */
   @NonNull
   public final ListItemBindingBase headerBinding;
   @NonNull
   public final MaterialTextView titleText;
   @NonNull
   public final Group contentGroup;
   @NonNull
   public final LinearLayout actionBar;
   @NonNull
   public final MaterialTextView subtitleText;
   @NonNull
   public final MaterialTextView priceText;
   @NonNull
   public final MaterialButton actionButton;
   // views found by id in the item layout: the fact value line, the integration slot, the
   // disclaimer line and the details group of the instrument banner row
   @NonNull
   public final MaterialTextView valueView;
   @NonNull
   public final FrameLayout integrationContainer;
   @NonNull
   public final MaterialTextView disclaimerView;
   @NonNull
   public final Group detailsGroup;
   @NonNull
   public final MaterialTextView rightLabel;
   public ListItemBinding(DataBindingComponent bindingComponent, View root, MaterialTextView counterText, ConstraintLayout rootLayout, MaterialTextView badgeText, MaterialTextView captionText, MaterialTextView footerText, View divider, ConstraintLayout contentLayout, MaterialTextView dateText, ImageView thumbnailImage, ImageView iconImage, MaterialTextView authorText, ListItemBindingBase headerBinding, MaterialTextView titleText, Group contentGroup, LinearLayout actionBar, MaterialTextView subtitleText, MaterialTextView priceText, MaterialButton actionButton)
     {
       // Passes 1 where the other holders here pass 0, matching the one local field, the header
       // binding, that n in the subclass handles.
       super(1, root, bindingComponent);
       this.counterText = counterText;
       this.rootLayout = rootLayout;
       this.badgeText = badgeText;
       this.captionText = captionText;
       this.footerText = footerText;
       this.divider = divider;
       this.contentLayout = contentLayout;
       this.dateText = dateText;
       this.thumbnailImage = thumbnailImage;
       this.iconImage = iconImage;
       this.authorText = authorText;
       this.headerBinding = headerBinding;
       this.titleText = titleText;
       this.contentGroup = contentGroup;
       this.actionBar = actionBar;
       this.subtitleText = subtitleText;
       this.priceText = priceText;
       this.actionButton = actionButton;
       // Unlike the views above, these five are searched for by id under root, so they come from
       // whatever layout root holds.
       this.valueView = root.findViewById(de.oblefen.net.R.id.valueView);
       this.integrationContainer = root.findViewById(de.oblefen.net.R.id.integrationContainer);
       this.disclaimerView = root.findViewById(de.oblefen.net.R.id.disclaimerView);
       this.detailsGroup = root.findViewById(de.oblefen.net.R.id.detailsGroup);
       this.rightLabel = root.findViewById(de.oblefen.net.R.id.rightLabel);
     }

   /** Shows a fact's value in valueView. */
   public void setValue(String value)
     {
       // Sets the text at once instead of marking a dirty bit, so neither executeBindings nor
       // invalidateAll redoes it.
       this.valueView.setText(value);
     }

   @NonNull
   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root)
     {
       // reading the mapper makes sure DataBindingUtil is initialised first
       DataBinderMapperImpl mapper = DataBindingUtil.a;
       // This overload never attaches to root and passes no binding component.
       return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558615, root, false, null);
     }
    
   @NonNull
   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
     {
       // Uses the same layout id as the other overload; attachToRoot decides whether the inflated
       // view is added to root.
       return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558615, root, attachToRoot, null);
     }

   /**
    * The subclass setters store the string, mark its bit dirty and request a rebind.
    */
   public abstract void setTitle(String title);
    
   public abstract void setSubtitle(String subtitle);
    
   public abstract void setDate(String date);
   }
