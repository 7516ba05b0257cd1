package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

/**
 * Base for a detail layout with nine final text views. Title and the seven state flags change only
 * through the abstract setters.
 */
public abstract class AbstractDetailBinding extends o_2 {

   public static final int ZERO;
   /**
    * No text or flag is set in the constructor, so each starts null.
    */
   public String title;
   /**
    * The flags are boxed Boolean, so each may be null as well as true or false.
    */
   public Boolean isSelected;
   public String subtitle;
   public Boolean isVisible;
   public Boolean isExpanded;
   public Boolean isLoading;
   public Boolean isEnabled;
   public Boolean isFavorite;
   public Boolean isChecked;
   public final MaterialTextView titleView;
   public final MaterialTextView subtitleView;
   public final MaterialTextView iconView;
   public final MaterialTextView badgeView;
   public final MaterialTextView labelView;
   public final MaterialTextView valueView;
   public final MaterialTextView footerView;
   public final MaterialTextView extraView;
   public final MaterialTextView contentView;

   static {
      // ZERO is assigned in the static block, so it is not a compile-time constant.
      ZERO = 0;
   }

   public AbstractDetailBinding(d_2 bindingComponent,
                                        View root,
                                          MaterialTextView titleView,
                                          MaterialTextView subtitleView,
                                          MaterialTextView iconView,
                                          MaterialTextView badgeView,
                                          MaterialTextView labelView,
                                          MaterialTextView valueView,
                                          MaterialTextView footerView,
                                          MaterialTextView extraView,
                                          MaterialTextView contentView
     ) {
      super(0, root, bindingComponent);

    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.footerView = footerView;
    this.extraView = extraView;
    this.contentView = contentView;;
  }

   public abstract void setChecked(Boolean isChecked);

   public abstract void setExpanded(Boolean isExpanded);

   public abstract void setLoading(Boolean isLoading);

   public abstract void setFavorite(Boolean isFavorite);

   public abstract void setTitle(String title);

   public abstract void setEnabled(Boolean isEnabled);

   public abstract void setVisible(Boolean isVisible);

   public abstract void setSelected(Boolean isSelected);

}
