/*
 * Abstract data-binding holder for a list row wrapped in a ShimmerFrameLayout, with an avatar
 * image and six text views. The constructor only stores the views, inflate goes through
 * DataBindingUtil for a fixed layout id, and getDepotIcon returns avatarImage under another name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding
  {
   // views
   @NonNull
   public final TextView nameText;
   @NonNull
   public final ImageView avatarImage;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView ratingText;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView countText;
   @NonNull
   public final TextView locationText;
   @NonNull
   public final ShimmerFrameLayout shimmerLayout;
    
   public static final int NO_ID = 0;
   public ShimmerBinding(DataBindingComponent bindingComponent, View root, TextView nameText, ImageView avatarImage, TextView subtitleText, TextView ratingText, TextView dateText, TextView countText, TextView locationText, ShimmerFrameLayout shimmerLayout)
     {
       // Each argument is stored in the field at the same position; no view is looked up or
       // changed here.
       super(0, root, bindingComponent);
       this.nameText = nameText;
       this.avatarImage = avatarImage;
       this.subtitleText = subtitleText;
       this.ratingText = ratingText;
       this.dateText = dateText;
       this.countText = countText;
       this.locationText = locationText;
       this.shimmerLayout = shimmerLayout;
     }

    /** Inflates or binds layout_depot_custom_overview_item. */
    public static ShimmerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic return type fixes the cast; attachToParent decides whether the inflated view
        // is added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558584, parent, attachToParent);
    }

    /** The depot list row's icon (layout_depot_custom_overview_item). */
    public ImageView getDepotIcon() { return avatarImage; }
}
