/*
 * Abstract binding for a news card row. It stores the views handed in by its subclass and also
 * looks up three more views by resource id in the root view. A nested ModeButtonBinding holds the
 * bookmark include, and there is one bindable string, titleValue, whose setter a subclass must
 * implement. Its fields match DetailCardBinding's plus the ad slot, ad label and news image, and
 * inflate() returns the typed binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.d_2;
import c0.o_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardDetailBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final MaterialCardView cardView;
  public final ConstraintLayout contentLayout;
  public final ImageView iconImage;
  public final View footer;
  public final ConstraintLayout rootLayout;
  public final MaterialTextView subtitleText;
  public final ModeButtonBinding includedBookmark;
  public final ImageView badgeImage;
  /**
   * Held in a plain non-final field that the base class never writes, so only the subclass setter
   * assigns it.
   */
  public String titleValue;
  public final MaterialTextView titleText;
  /** The row's ad slot (ad_container), looked up in the root. */
  public final android.widget.FrameLayout adContainer;
  /** The label of the ad slot (ad_label). */
  public final android.view.View adConfig;
  /** The article image (news_image). */
  public final android.widget.ImageView newsImage;
  
  /**
   * Passes 1 to the o_2 constructor, as every binding shown here that holds an included binding
   * does.
   */
  public CardDetailBinding(d_2 paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, MaterialCardView paramMaterialCardView, ImageView paramImageView1, ImageView paramImageView2, ModeButtonBinding paramModeButtonBinding, View paramView2)
  {
    super(1, paramView, paramBindingComponent);
    // findViewById searches the root's subtree and returns null when no view has the id. On a
    // layout without these ids, adContainer, adConfig and newsImage are null, and callers must
    // check them before use.
    this.adContainer = paramView.findViewById(de.oblefen.net.R.id.ad_container);
    this.adConfig = paramView.findViewById(de.oblefen.net.R.id.ad_label);
    this.newsImage = paramView.findViewById(de.oblefen.net.R.id.news_image);
    this.rootLayout = paramConstraintLayout1;
    this.contentLayout = paramConstraintLayout2;
    this.titleText = paramMaterialTextView1;
    this.subtitleText = paramMaterialTextView2;
    this.cardView = paramMaterialCardView;
    this.iconImage = paramImageView1;
    this.badgeImage = paramImageView2;
    this.includedBookmark = paramModeButtonBinding;
    this.footer = paramView2;
  }
  
  /**
   * The base class never assigns titleValue, so the implementation has to store the string itself.
   */
  public abstract void setTitleValue(String paramString);

    /** Inflates or binds layout_news_item_market_overview. */
    public static CardDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is given as a raw number instead of an R constant, so removing or renaming
        // that layout causes no compile error here.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558636, parent, attachToParent);
    }
}
