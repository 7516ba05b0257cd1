/*
 * Abstract binding for a card list item with a name text, two images, a card and a plain view,
 * plus one bindable string, labelText. CardItemBindingImpl implements its setter and writes the
 * string into nameText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.d_2;
import c0.o_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final MaterialCardView card;
  /**
   * Not final and never written by this class; CardItemBindingImpl.e() reads it when its label bit
   * or refresh bit is set.
   */
  public String labelText;
  public final MaterialTextView nameText;
  public final ImageView iconImage;
  public final ConstraintLayout layoutRoot;
  public final View cardView;
  public final ImageView arrowImage;
  
  /**
   * Passes 0 to the o_2 constructor, as the other bindings shown here without an included binding
   * do. The MaterialCardView becomes card and the trailing View becomes cardView.
   */
  public CardItemBinding(d_2 paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout, MaterialTextView paramMaterialTextView, ImageView paramImageView1, MaterialCardView paramMaterialCardView, ImageView paramImageView2, View paramView2)
  {
    super(0, paramView, paramBindingComponent);
    this.layoutRoot = paramConstraintLayout;
    this.nameText = paramMaterialTextView;
    this.iconImage = paramImageView1;
    this.card = paramMaterialCardView;
    this.arrowImage = paramImageView2;
    this.cardView = paramView2;
  }
  
  public abstract void setLabelText(String paramString);
}
