/*
 * Abstract binding for a list screen with a header text, two icons, a search field, two
 * RecyclerViews, a SwipeRefreshLayout and two Material buttons plus a toggle group. It binds no
 * variables; it only keeps the views that MainListBindingImpl passes in as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import c0.d_2;
import c0.o_2;

public abstract class MainListBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final ConstraintLayout contentLayout;
  public final TextView headerText;
  public final ImageView leftIcon;
  /**
   * Both lists are RecyclerViews; the first RecyclerView argument becomes listView and the second
   * gridView.
   */
  public final RecyclerView listView;
  public final RecyclerView gridView;
  public final EditText searchInput;
  public final ImageView rightIcon;
  public final SwipeRefreshLayout refreshLayout;
  /**
   * The first MaterialButton argument becomes primaryButton and the second secondaryButton. The
   * toggle group is passed separately, after both buttons.
   */
  public final MaterialButton primaryButton;
  public final MaterialButtonToggleGroup toggleGroup;
  public final MaterialButton secondaryButton;
  
  /**
   * Passes 0 to the o_2 constructor, like the other bindings shown here that hold no included
   * binding.
   */
  public MainListBinding(d_2 paramBindingComponent, View paramView, TextView paramTextView, ImageView paramImageView1, ImageView paramImageView2, ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, EditText paramEditText, SwipeRefreshLayout paramSwipeRefreshLayout, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, MaterialButtonToggleGroup paramMaterialButtonToggleGroup)
  {
    super(0, paramView, paramBindingComponent);
    this.headerText = paramTextView;
    this.leftIcon = paramImageView1;
    this.rightIcon = paramImageView2;
    this.contentLayout = paramConstraintLayout;
    this.listView = paramRecyclerView1;
    this.gridView = paramRecyclerView2;
    this.searchInput = paramEditText;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.primaryButton = paramMaterialButton1;
    this.secondaryButton = paramMaterialButton2;
    this.toggleGroup = paramMaterialButtonToggleGroup;
  }
}
