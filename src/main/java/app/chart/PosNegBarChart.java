/*
 * Abstract bar chart that splits values into positive and negative bars with matching x-axis
 * labels. The constructor first creates the three lists, then calls the subclass's populate to
 * fill them, and only then wraps them in two data sets. Because the data sets are built from lists
 * populate has already filled, populate must not rely on the chart data existing yet. The label
 * list is shared by reference with the x-axis formatter, so bar x values act as indexes into it.
 */
package app.chart;

import android.content.Context;

import axisformatter.IndexLabelFormatter;
import chartdata.BarValueDataSet;
import chartdata.BarValues;
import charts.BarChartView;
import com.github.mikephil.charting.data.BarEntry;
import formatter.NumberValueFormatter;

import java.util.ArrayList;
import java.util.List;
import de.oblefen.net.R;

public abstract class PosNegBarChart extends BarChartView {

	public final ArrayList<BarEntry> getNegativeEntries() {
		return this.negativeEntries;
	}

	public final ArrayList<BarEntry> getPositiveEntries() {
		return this.positiveEntries;
	}

	public final List<String> getXAxisLabel() {
		return this.xAxisLabels;
	}
	/**
	 * Holds the label for each bar, indexed by the bar's x value; the x-axis IndexLabelFormatter
	 * reads this same list.
	 */
	public final ArrayList xAxisLabels;
	public final ArrayList positiveEntries;
	public final ArrayList negativeEntries;
	/**
	 * Chooses how populate interprets the data, and is fixed for the chart's lifetime.
	 */
	public final int variant;
	
	public PosNegBarChart(Context context, List data, int variant) {
		super(context);
		this.variant = variant;
		xAxisLabels = new ArrayList<CharSequence>();
		positiveEntries = new ArrayList<>();
		negativeEntries = new ArrayList<>();
		// Runs during construction, so populate may only rely on the variant stored above.
		this.populate(data);
		// The positive set is added to the data first and the negative set second, giving them
		// indexes 0 and 1 in the bar data.
		BarValueDataSet dataSet = new BarValueDataSet(this.positiveEntries, "Positiv");
		(dataSet).setValueTextSize(12f);
		(dataSet).valueFormatter = new NumberValueFormatter(0);
		(dataSet).setValueTextColor(getContext().getColor(R.color.toolbar_menu_text));
		(dataSet).setColor(getContext().getColor(R.color.binding_text_neutral));
		BarValueDataSet negatives = new BarValueDataSet(this.negativeEntries, "Negativ");
		(negatives).setValueTextSize(12f);
		(negatives).valueFormatter = new NumberValueFormatter(0);
		(negatives).setValueTextColor(getContext().getColor(R.color.toolbar_menu_text));
		(negatives).setColor(getContext().getColor(R.color.binding_text_highlight));
		ArrayList dataSets = new ArrayList();
		dataSets.add(dataSet);
		dataSets.add(negatives);
		this.setData(new BarValues(dataSets));
		this.getDescription().enabled = false;
		this.setNoDataText(this.getContext().getResources().getString(R.string.s5_string_00a0));
		this.setNoDataTextColor(this.getContext().getColor(R.color.toolbar_menu_text));
		this.setDrawGridBackground(true);
		this.setGridBackgroundColor(this.getContext().getColor(R.color.s5_color_00d4));
		(this.getLegend()).enabled = false;
		// Touch is turned off, so bars cannot be tapped or dragged.
		this.setTouchEnabled(false);
		this.setFitBars(true);
		this.notifyDataSetChanged();
		(this.getXAxis()).position = 2;
		(this.getXAxis()).axisLineColor = this.getContext().getColor(R.color.toolbar_menu_text);
		(this.getXAxis()).textColor = this.getContext().getColor(R.color.toolbar_menu_text);
		(this.getXAxis()).valueFormatter = new IndexLabelFormatter(this.xAxisLabels);
		(this.getAxisLeft()).axisLineColor = this.getContext().getColor(R.color.toolbar_menu_text);
		(this.getAxisLeft()).textColor = this.getContext().getColor(R.color.toolbar_menu_text);
		(this.getAxisLeft()).valueFormatter = new NumberValueFormatter(0);
		(this.getAxisRight()).axisLineColor = this.getContext().getColor(R.color.toolbar_menu_text);
		(this.getAxisRight()).textColor = this.getContext().getColor(R.color.toolbar_menu_text);
		(this.getAxisRight()).valueFormatter = new NumberValueFormatter(0);
		// The final invalidate redraws using the axis formatters set just above.
		this.invalidate();
	}

	/**
	 * Must fill positiveEntries, negativeEntries and xAxisLabels. It runs from the base
	 * constructor before any subclass field initializers, so it may use only state the base has
	 * already set.
	 */
	public abstract void populate(List data);
}
