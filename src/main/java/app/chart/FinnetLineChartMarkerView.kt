/*
 * Fills a chart marker with the date and value of the highlighted entry, then sizes the marker to
 * its content. The date comes from the dates list shared with the chart and is formatted as
 * "dd.MM.yyyy HH:mm". The value is shown with two decimals.
 */
package app.chart

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import de.oblefen.net.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class FinnetLineChartMarkerView(context: Context, val dates: ArrayList<Date>) : w2.h_2(context) {

    private val dateLabel = findViewById<TextView>(R.id.chart_marker_date)
    private val valueLabel = findViewById<TextView>(R.id.chart_marker_value)

    override fun b(e: Entry, highlight: z2.d_2) {
        try {
            val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm")
            // The entry's a() value, cut to Int, is used as an index into dates, so it must match
            // the x positions built alongside that list.
            val dateStr = formatter.format(dates[e.a().toInt()])
            dateLabel.text = dateStr
        } catch (e: ParseException) {
            Log.e("FinnetLineChartMarkerView", "Error parsing date: $e")
        }

        // Two decimals in the default locale, so 12.5 shows as "12.50".
        val valueStr = String.format("%.2f", e.b())
        valueLabel.text = valueStr

        // Unspecified specs let the text set the size, and layout then places the marker at 0,0
        // with that measured size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        this.measure(widthSpec, heightSpec)
        this.layout(0, 0, measuredWidth, measuredHeight)
    }
}
