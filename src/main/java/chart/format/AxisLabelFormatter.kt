package chart.format

import java.util.Locale

/** Axis labels with a fixed number of decimals. */
class AxisLabelFormatter(private val digits: Int) : y2.e_2() {
    override fun a(value: Float): String = String.format(Locale.getDefault(), "%.${digits}f", value)
}
