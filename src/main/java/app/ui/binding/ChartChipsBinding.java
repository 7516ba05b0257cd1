/*
 * Abstract holder for a chart view, a horizontally scrolling chip row and its two scroll buttons;
 * it declares no variables or setters. ChartTabsBinding fills the five final fields, and inflate
 * builds an instance from the layout without attaching it.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class ChartChipsBinding extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final de.oblefen.net.chart.mpandroidchart.FinnetChartView chart;
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.HorizontalScrollView chipScroller;
    public final android.widget.ImageButton scrollLeft;
    public final android.widget.ImageButton scrollRight;

    public ChartChipsBinding(d_2 bindingComponent, View root
            , de.oblefen.net.chart.mpandroidchart.FinnetChartView chart
            , com.google.android.material.chip.ChipGroup chipGroup
            , android.widget.HorizontalScrollView chipScroller
            , android.widget.ImageButton scrollLeft
            , android.widget.ImageButton scrollRight
            ) {
        super(0, root, bindingComponent);
        this.chart = chart;
        this.chipGroup = chipGroup;
        this.chipScroller = chipScroller;
        this.scrollLeft = scrollLeft;
        this.scrollRight = scrollRight;
    }

    /** Inflates or binds layout_chart_view. */
    public static ChartChipsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // attachToParent is fixed at false, so parent only supplies layout parameters and the
        // caller must add the returned root to a container itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558580, parent, false);
    }
}
