/*
 * Applies per-style look to the chart's data sets, using the styleIndex inherited from StockChart.
 * A line data set is left alone for style 0 and gets a filled, axis-1 look with no values or
 * circles for any other style. A candle data set is the reverse: only style 0 sets its colors,
 * shadow, fill styles and hidden values, while other styles return it unchanged.
 */
package app.chart;

import android.content.Context;
import android.graphics.Paint;

import chartdata.CandleValueDataSet;
import chartdata.LineValueDataSet;
import chartutils.Dimensions;

import java.util.ArrayList;
import de.oblefen.net.R;

public final class BarDataSetStyler extends StockChart {
	
	public BarDataSetStyler(Context context, ArrayList data, String analysType, boolean isLogScale, boolean isComparison, ChartType chartType, int style) {
		// The style goes to the base, so the overrides below see it while the base constructor runs.
		super(context, data, analysType, isLogScale, isComparison, chartType, style);
	}

	@Override
	public final void addLineDataSet(LineValueDataSet lineDataSet) {
		// Style 0 keeps the line data set exactly as the caller configured it.
		switch(this.styleIndex) {
			case 0:
				break;
			default:
				lineDataSet.fillColor = this.getContext().getColor(R.color.s5_color_0061);
				lineDataSet.setColor(this.getContext().getColor(R.color.s5_color_0060));
				lineDataSet.drawFilled = true;
				lineDataSet.drawValues = false;
				lineDataSet.drawCircles = false;
				lineDataSet.axisDependency = 1;
		}
	}

	private final void applyDataSetDefaults(LineValueDataSet lineDataSet) {
	}

	@Override
	public final void addCandleDataSet(CandleValueDataSet barDataSet) {
		switch(this.styleIndex) {
			case 0:
				barDataSet.setColor(this.getContext().getColor(R.color.s5_color_0060));
				barDataSet.shadowColor = this.getContext().getColor(R.color.depots_text_inactive);
				barDataSet.shadowWidth = Dimensions.dpToPx(0.8F);
				barDataSet.decreasingColor = this.getContext().getColor(R.color.s5_color_0063);
				// The chained assignment lets increasing candles below reuse the same FILL style
				// as decreasing ones.
				Paint.Style paintStyle = barDataSet.decreasingPaintStyle = Paint.Style.FILL;
				barDataSet.increasingColor = this.getContext().getColor(R.color.s5_color_0062);
				barDataSet.increasingPaintStyle = paintStyle;
				barDataSet.neutralColor = -3355444;
				barDataSet.drawValues = false;
			// Case 0 has no break and falls through to this return, so any style other than 0
			// leaves the candle data set untouched.
			default:
				return;
		}
	}

	private final void applyBarDefaults(CandleValueDataSet barDataSet) {
	}
}
