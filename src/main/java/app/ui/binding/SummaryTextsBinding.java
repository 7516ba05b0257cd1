/*
 * Abstract binding for layout_depot_custom_security_overview_backtest_item that holds a title,
 * value and footer TextView. It passes DEFAULT_MODE, which is 0, as the first base-constructor
 * argument, and inflate() goes through DataBindingUtil for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class SummaryTextsBinding extends c0.o_2 {
    public static final int DEFAULT_MODE;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView footerView;

    public SummaryTextsBinding(c0.d_2 ctx, View view, TextView titleView, TextView valueView, TextView footerView) {
        super(DEFAULT_MODE, view, ctx);
        this.titleView = titleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    static {
        DEFAULT_MODE = 0;
    }

    /** Inflates or binds layout_depot_custom_security_overview_backtest_item. */
    public static SummaryTextsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558587, parent, attachToParent);
    }
}
