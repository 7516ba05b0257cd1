/*
 * Abstract binding for a smaller expandable overview row. Like ExpandableBinding it has title and
 * subtitle texts, a divider, a spacer, two Groups and an included ListItemBindingBase panel, but
 * it has valueText in place of the footer and no root-layout or ad-slot fields. Three bindable
 * strings, firstValue, secondValue and thirdValue, have abstract setters a subclass must
 * implement, and inflate() returns the typed binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import c0.d_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableSmallBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final View divider;
  public String firstValue;
  public final Group firstGroup;
  public final ListItemBindingBase includedPanel;
  public final Group secondGroup;
  public String secondValue;
  public final View spacer;
  public String thirdValue;
  public final MaterialTextView subtitleText;
  public final MaterialTextView titleText;
  public final MaterialTextView valueText;
  
  /**
   * Of the three MaterialTextView arguments, the first becomes titleText, the second valueText and
   * the third subtitleText, so callers must keep that order.
   */
  public ExpandableSmallBinding(d_2 paramBindingComponent, View paramView, MaterialTextView paramMaterialTextView1, View paramView2, Group paramGroup1, Group paramGroup2, ListItemBindingBase paramListItemBindingBase, View paramView3, MaterialTextView paramMaterialTextView2, MaterialTextView paramMaterialTextView3)
  {
    super(1, paramView, paramBindingComponent);
    this.titleText = paramMaterialTextView1;
    this.divider = paramView2;
    this.firstGroup = paramGroup1;
    this.secondGroup = paramGroup2;
    this.includedPanel = paramListItemBindingBase;
    this.spacer = paramView3;
    this.valueText = paramMaterialTextView2;
    this.subtitleText = paramMaterialTextView3;
  }
  
  public abstract void setFirstValue(String paramString);
  
  public abstract void setSecondValue(String paramString);
  
  public abstract void setThirdValue(String paramString);

    /** Inflates or binds layout_government_bond_overview. */
    public static ExpandableSmallBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558604, parent, attachToParent);
    }
}
