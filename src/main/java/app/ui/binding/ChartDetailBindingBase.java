/*
 * Declares the views and six string variables of the chart row, with abstract setters that
 * ChartDetailBinding implements to mark and rebind each text. It adds alias setters and getters
 * under other names that forward to those setters and view fields, plus an inflate helper for the
 * layout. The variable fields are public and mutable, but assigning one directly raises no dirty
 * bit, so the view changes only after a setter call or a full refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingBase;
import databinding.BindingComponent;
import de.oblefen.net.chart.mpandroidchart.FinnetChartView;

public abstract class ChartDetailBindingBase extends BindingBase {
    public static final int DEFAULT_VISIBILITY = 0;

    public String chartFooter;
    public String chartLabelX;
    public String chartLabelY;
    public String chartNote;
    public String chartSubtitle;
    public String chartTitle;
    public final View chartBottomDivider;
    public final View chartDivider;
    public final FinnetChartView chartView;
    public final ImageView iconView;
    public final MaterialTextView changeView;
    public final MaterialTextView periodView;
    public final MaterialTextView percentView;
    public final MaterialTextView rangeView;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;

    /**
     * Parameter order follows the casts of the binding array in ChartDetailBinding, not the field
     * order. Swapping two arguments of the same view type would still compile.
     */
    public ChartDetailBindingBase(BindingComponent component, View view, MaterialTextView titleView, View chartDivider,
            FinnetChartView chartView, View chartBottomDivider, MaterialTextView valueView, ImageView iconView,
            MaterialTextView rangeView, MaterialTextView periodView, MaterialTextView changeView,
            MaterialTextView percentView) {
        super(0, view, component);
        this.titleView = titleView;
        this.chartDivider = chartDivider;
        this.chartView = chartView;
        this.chartBottomDivider = chartBottomDivider;
        this.valueView = valueView;
        this.iconView = iconView;
        this.rangeView = rangeView;
        this.periodView = periodView;
        this.changeView = changeView;
        this.percentView = percentView;
    }

    public abstract void setChartTitle(String chartTitle);

    public abstract void setChartSubtitle(String chartSubtitle);

    public abstract void setChartFooter(String chartFooter);

    public abstract void setChartLabelX(String chartLabelX);

    public abstract void setChartLabelY(String chartLabelY);

    public abstract void setChartNote(String chartNote);

    /** layout_depot_item_with_chart, one instrument row of a depot shown with its chart. */
    public static ChartDetailBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the row is added to parent at once; with false, parent
        // only supplies layout params.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558593, parent, attachToParent);
    }

    // The names DepotAdapter uses for the chart row, after the variable id each setter binds
    // (hint 82, price 94, date 5); the other three take the remaining texts.
    public void setHintText(String text) { setChartNote(text); }
    /**
     * Through ChartDetailBinding, price text lands in changeView, date in titleView, change in
     * percentView, note in rangeView and status in valueView, while hint goes to periodView.
     */
    public void setPriceText(String text) { setChartTitle(text); }
    public void setDateText(String text) { setChartFooter(text); }
    public void setChangeText(String text) { setChartSubtitle(text); }
    public void setNoteText(String text) { setChartLabelY(text); }
    public void setStatusText(String text) { setChartLabelX(text); }
    /**
     * getAllPerformanceAbsolute returns the view that setDateText fills, getWorthValue the one
     * setChangeText fills, and getNotesText the one setNoteText fills. ChartDetailBinding's
     * executeBindings never writes iconView.
     */
    public MaterialTextView getAllPerformanceAbsolute() { return titleView; }
    public MaterialTextView getWorthValue() { return percentView; }
    public MaterialTextView getNotesText() { return rangeView; }
    public ImageView getLimitIcon() { return iconView; }
}
