/*
 * Abstract binding for a two-spinner list item with one content Group, a divider, title, subtitle
 * and footer texts, and an included ListItemBindingBase panel. Three bindable strings have
 * abstract setters left to a subclass, and inflate() returns the typed binding through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import c0.d_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class GroupedTextBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final Group contentGroup;
  public final View divider;
  public final MaterialTextView footerText;
  public String firstText;
  public final ListItemBindingBase includedPanel;
  public String secondText;
  public String thirdText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView titleText;
  
  /**
   * Unlike the sibling bindings, the included panel comes first and the d_2 argument fifth.
   * paramView1 is the root passed to the o_2 constructor and paramView2 becomes divider, so
   * swapping the two View arguments hands the wrong root to the base class.
   */
  public GroupedTextBinding(ListItemBindingBase paramListItemBindingBase, View paramView1, View paramView2, Group paramGroup, d_2 paramBindingComponent, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, MaterialTextView paramMaterialTextView3)
  {
    super(1, paramView1, paramBindingComponent);
    this.contentGroup = paramGroup;
    this.includedPanel = paramListItemBindingBase;
    this.titleText = paramMaterialTextView1;
    this.divider = paramView2;
    this.subtitleText = paramMaterialTextView2;
    this.footerText = paramMaterialTextView3;
  }
  
  public abstract void setFirstText(String paramString);
  
  public abstract void setSecondText(String paramString);
  
  public abstract void setThirdText(String paramString);

    /** Inflates or binds layout_two_spinner_item. */
    public static GroupedTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558673, parent, attachToParent);
    }
}
