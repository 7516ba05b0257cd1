/*
 * Concrete pie chart whose whole setup happens in PieChartBase's constructor.
 */
package app.chart;

import android.content.Context;

import java.util.List;

public final class PieChart extends PieChartBase {
	public PieChart(Context context, List data) {
		super(context, data);
	}
}
