/*
 * Abstract binding for a two-line news item. Its top and bottom TextViews each show one bindable
 * string, topValue and bottomValue, set through abstract setters that TwoLineBindingImpl
 * implements. inflate() returns the typed binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import c0.d_2;
import c0.o_2;

public abstract class TwoLineBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final TextView bottomText;
  public final TextView topText;
  public String bottomValue;
  public String topValue;
  
  /**
   * The first TextView argument becomes topText and the second bottomText.
   */
  public TwoLineBinding(d_2 paramBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(0, paramView, paramBindingComponent);
    this.topText = paramTextView1;
    this.bottomText = paramTextView2;
  }
  
  public abstract void setBottomText(String paramString);
  
  public abstract void setTopText(String paramString);

    /** Inflates or binds layout_focus_news. */
    public static TwoLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558603, parent, attachToParent);
    }
}
