/*
 * Abstract binding for an expandable overview row. It holds title, subtitle and footer texts, two
 * constraint Groups, a divider, a spacer and an included ListItemBindingBase panel. Three bindable
 * strings, firstText, secondText and thirdText, have abstract setters for a subclass to implement.
 * The constructor stores the views handed in and then finds the ad slot and its label by id in the
 * root view; inflate() returns the typed binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import c0.d_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final View divider;
  public final MaterialTextView footerText;
  /**
   * firstText, secondText and thirdText are plain fields that the base class never writes; only
   * subclass setters assign them.
   */
  public String firstText;
  public final Group firstGroup;
  public final ListItemBindingBase includedPanel;
  public final ConstraintLayout rootLayout;
  public final Group secondGroup;
  public String secondText;
  public final View spacer;
  public String thirdText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView titleText;
  /** The ad slot of the list's ad rows (AdViewHolder) and its label. */
  public final android.widget.FrameLayout adContainer;
  public final View adConfig;
  
  public ExpandableBinding(d_2 paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout, MaterialTextView paramMaterialTextView1, View paramView2, Group paramGroup1, Group paramGroup2, ListItemBindingBase paramListItemBindingBase, View paramView3, MaterialTextView paramMaterialTextView2, MaterialTextView paramMaterialTextView3)
  {
    // Passes 1 to the o_2 constructor, matching the other bindings shown here that hold an
    // included binding.
    super(1, paramView, paramBindingComponent);
    this.rootLayout = paramConstraintLayout;
    this.titleText = paramMaterialTextView1;
    this.divider = paramView2;
    this.firstGroup = paramGroup1;
    this.secondGroup = paramGroup2;
    this.includedPanel = paramListItemBindingBase;
    this.spacer = paramView3;
    this.subtitleText = paramMaterialTextView2;
    this.footerText = paramMaterialTextView3;
    // findViewById returns null when the root has no view with that id, so on a layout without an
    // ad slot both adContainer and adConfig stay null.
    this.adContainer = paramView.findViewById(de.oblefen.net.R.id.ad_container);
    this.adConfig = paramView.findViewById(de.oblefen.net.R.id.ad_label);
  }
  
  public abstract void setFirstText(String paramString);
  
  public abstract void setSecondText(String paramString);
  
  public abstract void setThirdText(String paramString);

    /** Inflates or binds layout_bond_overview. */
    public static ExpandableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558570, parent, attachToParent);
    }
}
