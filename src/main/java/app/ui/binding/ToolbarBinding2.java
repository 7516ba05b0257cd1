/*
 * Abstract binding for the layout_depot_custom_security_overview_summary header: three image
 * buttons, a root layout and eight text views, with no variables. Alongside the raw fields, named
 * getters give the views the roles other code uses. Several getters are aliases that return the
 * same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingComponent;
import databinding.DataBindingUtil;

public abstract class ToolbarBinding2 extends DataBindingUtil {
    public static final int NONE_ID = 0;
    public final ImageButton buttonOne;
    public final ImageButton buttonTwo;
    public final ImageButton buttonThree;
    public final ConstraintLayout rootLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;

    public ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(0, view, bindingComponent);
        this.buttonOne = imageButton;
        this.buttonTwo = imageButton2;
        this.buttonThree = imageButton3;
        this.rootLayout = constraintLayout;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
    }

    /** Inflates or binds layout_depot_custom_security_overview_summary. */
    public static ToolbarBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558589, parent, attachToParent);
    }

    // The names of the securities overview header (DepotSecuritiesViewHolder, DepotOverviewAdapter2).
    public TextView getTvSumDepotValue() { return textOne; }
    /**
     * Same view as getTotalPerformanceAbsoluteView.
     */
    public TextView getTvPerformanceValue() { return textFour; }
    /**
     * Same view as getTodayPerformanceAbsoluteView.
     */
    public TextView getTvPerformanceValueToday() { return textFive; }
    /**
     * Returns textOne, the same view as getTvSumDepotValue.
     */
    public TextView getTotalBalanceView() { return textOne; }
    public TextView getTotalPerformanceAbsoluteView() { return textFour; }
    /**
     * The percent views are textTwo and textThree, which sit between the total value and the
     * absolute performance views in field order.
     */
    public TextView getTotalPerformancePercentView() { return textTwo; }
    public TextView getTodayPerformanceAbsoluteView() { return textFive; }
    public TextView getTodayPerformancePercentView() { return textThree; }
    public TextView getLastUpdatedView() { return textSix; }
    /**
     * The action getters do not follow field order: primary is buttonTwo, secondary is buttonOne
     * and tertiary is buttonThree.
     */
    public ImageButton getPrimaryActionView() { return buttonTwo; }
    public ImageButton getSecondaryActionView() { return buttonOne; }
    public ImageButton getTertiaryActionView() { return buttonThree; }
}
