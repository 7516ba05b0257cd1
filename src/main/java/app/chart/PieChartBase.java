/*
 * Builds a configured pie chart from a list of FactValue items in one constructor pass. Each item
 * becomes one PieEntry holding its percent and key, then all entries go into a single
 * PieValueDataSet. That data set gets the fixed slice palette and is installed with text hidden,
 * no legend, no description, and touch and highlight-on-tap enabled. The entries list is kept, and
 * getEntries returns that same list.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;

import chartdata.PieValueDataSet;
import chartdata.PieValues;
import charts.PieChartView;
import chartutils.ChartColors;
import chartutils.ChartPoint;
import chartutils.Dimensions;
import formatter.NumberValueFormatter;
import com.github.mikephil.charting.data.PieEntry;

import de.oblefen.net.data.model.FactValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import de.oblefen.net.R;

public abstract class PieChartBase extends PieChartView {
	public final ArrayList<PieEntry> getEntries() {
		return this.entries;
	}
	
	public final ArrayList entries;
	/**
	 * Holds 28 colors; all of them are added to the data set no matter how many entries exist.
	 */
	public static final int[] sliceColors = new int[] {
		ChartColors.rgb("#2ecc71"), ChartColors.rgb("#f1c40f"), ChartColors.rgb("#e74c3c"), ChartColors.rgb("#3498db"), ChartColors.rgb("#658525"), 
		ChartColors.rgb("#71ADB5"), ChartColors.rgb("#F95959"), ChartColors.rgb("#BF62DC"), ChartColors.rgb("#6049C2"), ChartColors.rgb("#21E54B"),
		ChartColors.rgb("#62D6CB"), ChartColors.rgb("#BCA07E"), ChartColors.rgb("#420955"), ChartColors.rgb("#BFA9AE"), ChartColors.rgb("#CC6D23"), 
		ChartColors.rgb("#ECEF25"), ChartColors.rgb("#12FF00"), ChartColors.rgb("#3EC4DF"), ChartColors.rgb("#B9C4B2"), ChartColors.rgb("#A30303"),
		ChartColors.rgb("#CF3476"), ChartColors.rgb("#F4A900"), ChartColors.rgb("#0A99E0"), ChartColors.rgb("#D84B20"), ChartColors.rgb("#008F39"),
		ChartColors.rgb("#CAC4B0"), ChartColors.rgb("#7FB5B5"), ChartColors.rgb("#EA899A")};

	public PieChartBase(Context context, List data) {
		super(context);
		rotationAngle = 270f;
		rawRotationAngle = 270f;
		rotateEnabled = true;
		minOffset = 0f;
		circleBox = new RectF();
		drawEntryLabels = true;
		drawAngles = new float[1];
		absoluteAngles = new float[1];
		drawHole = true;
		drawSlicesUnderHole = false;
		usePercentValues = false;
		drawRoundedSlices = false;
		centerText = "";
		centerTextOffset = ChartPoint.of(0f, 0f);
		holeRadiusPercent = 50f;
		transparentCircleRadiusPercent = 55f;
		drawCenterText = true;
		centerTextRadiusPercent = 100f;
		maxAngle = 360f;
		minAngleForSlices = 0f;
		entries = new ArrayList<PieEntry>();
		// This cast means that only PieChart instances can finish this constructor.
		PieChartBase chart = (PieChart) this;
		if (data != null) {
			Iterator iterator = data.iterator();
			while (iterator.hasNext()) {
				FactValue entry = (FactValue) iterator.next();
				// Items with a null percent are still added, as zero-size slices, instead of being
				// skipped.
				float percent = 0.0F;
				Double value = entry.getPercent();
				if (value != null)
				percent = (float) value.doubleValue();
				String key = entry.getKey();
				PieEntry pieEntry = new PieEntry(percent);
				pieEntry.d = key;
				chart.getEntries().add(pieEntry);
			}
		}

		PieValueDataSet dataSet = new PieValueDataSet(entries, "");
		dataSet.sliceSpace = 0f;
		dataSet.selectionShift = 18f;
		dataSet.xValuePosition = 1;
		 dataSet.yValuePosition = 1;
		dataSet.valueLineColor = -16777216;
		  dataSet.valueLineWidth = 1f;
		  dataSet.valueLinePart1OffsetPercentage = 75f;
		dataSet.valueLinePart1Length = 0.3f;
		dataSet.valueLinePart2Length = 0.4f;
		 dataSet.valueLineVariableLength = true;
		dataSet.setValueTextSize(12f);
		dataSet.valueFormatter = new NumberValueFormatter(0);
		// This overrides the sliceSpace of 0 set above, so slices are separated by 1 dp.
		dataSet.sliceSpace = Dimensions.dpToPx(1f);

		if(dataSet.colors == null) {
			dataSet.colors = new ArrayList();
		}

		  // The list is cleared so the data set ends up with exactly the palette colors.
		  dataSet.colors.clear();
		 int[] palette = sliceColors;
		 int count = palette.length;

		for(int i = 0; i < count; ++i) {
			int c = palette[i];
	       // Keeps each palette color's red, green and blue but forces alpha to 255, so every
	       // slice is fully opaque.
	       int color = Color.argb(255, Color.red(c), Color.green(c), Color.blue(c));
			if(dataSet.colors == null) {
				dataSet.colors = new ArrayList();
			}

			dataSet.colors.add(color);
		 }
		 // Values and entry labels are both hidden, so the value-line and formatter settings above
		 // draw no visible text.
		 dataSet.drawValues = false;
		this.setDrawEntryLabels(false);
		 PieValueDataSet[] dataSets = new PieValueDataSet[]{dataSet};
		this.setData(new PieValues(dataSets));
		this.setHoleColor(this.getContext().getColor(R.color.s5_color_00d4));
		this.getDescription().enabled = false;
		this.getLegend().enabled = false;
		this.setNoDataText(this.getContext().getResources().getString(R.string.s5_string_00a0));
		this.setNoDataTextColor(this.getContext().getColor(R.color.toolbar_menu_text));
		// Sets the start angle to 0, replacing the 270 assigned to the rotation fields at the top.
		this.setRotationAngle(0f);
		this.setRotationEnabled(true);
		this.setHighlightPerTapEnabled(true);
		this.setTouchEnabled(true);
		// Data is recomputed from the data set before invalidate asks for a redraw.
		this.notifyDataSetChanged();
		this.invalidate();
	}
}
