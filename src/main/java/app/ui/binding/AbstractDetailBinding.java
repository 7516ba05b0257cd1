/*
 * Base for a header binding that keeps nine final text views and nine public state fields, leaving
 * eight setters abstract for subclasses. A static inflate returns what DataBindingUtil builds for
 * its layout. A second set of plainly named members wraps the rest: the visibility setters forward
 * to the abstract setters, the column getters return the stored views, and setExpanded(String)
 * with getExpanded share the title field.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class AbstractDetailBinding extends o_2 {

   public static final int ZERO;
   public String title;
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
      // Because ZERO is assigned in a static block and not in its declaration, it is not a
      // compile-time constant, so classes that use it read the field at run time instead of having
      // 0 copied in.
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

   /** layout_watchlist_extended_header, the settings header of a watchlist section. */
   public static AbstractDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      // attachToParent goes straight to DataBindingUtil: true adds the inflated root to parent,
      // and false leaves it detached.
      return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558675, parent, attachToParent);
   }

   // The names DepotAdapter uses for the watchlist header: variable 35 holds the currency, and
   // each visibility setter forwards to the setter of the same variable id.
   public void setExpanded(String currency) { this.title = currency; }
   /**
    * setExpanded(String) above only writes title and getExpanded only reads it; neither calls the
    * abstract setTitle. Since setExpanded is also declared with a Boolean, a bare null argument is
    * ambiguous and will not compile, so cast it to String or Boolean.
    */
   public String getExpanded() { return title; }
   /**
    * Each visibility setter passes its argument, null included, unchanged to a differently named
    * abstract setter, so setHeaderVisible(x) runs setChecked(x); none of them stores a field
    * itself.
    */
   public void setHeaderVisible(Boolean visible) { setChecked(visible); }
   /**
    * visible is a Boolean, so this picks the abstract setExpanded(Boolean), not the overload that
    * writes title.
    */
   public void setIconVisible(Boolean visible) { setExpanded(visible); }
   public void setNoteVisible(Boolean visible) { setLoading(visible); }
   public void setDividerVisible(Boolean visible) { setFavorite(visible); }
   public void setEnabledVisible(Boolean visible) { setVisible(visible); }
   public void setBadgeVisible(Boolean visible) { setSelected(visible); }
   public void setActionVisible(Boolean visible) { setEnabled(visible); }
   /**
    * The column getters return constructor views under other names; for example, getSettingsButton
    * gives valueView and getDetailColumn gives extraView.
    */
   public MaterialTextView getNameColumn() { return titleView; }
   public MaterialTextView getSettingsButton() { return valueView; }
   public MaterialTextView getExtraColumn() { return contentView; }
   public MaterialTextView getQuoteColumn() { return iconView; }
   public MaterialTextView getTodayPerformanceColumn() { return badgeView; }
   public MaterialTextView getAllPerformanceColumn() { return labelView; }
   public MaterialTextView getDetailColumn() { return extraView; }
   public MaterialTextView getAllAmountColumn() { return footerView; }
}
