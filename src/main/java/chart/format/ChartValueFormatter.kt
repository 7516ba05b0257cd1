/*
 * Formats chart labels in one of two modes chosen by the constructor. The no-argument constructor
 * keeps a NumberFormat and passes most labels to the base class. The string constructor prints
 * four-decimal numbers followed by the unit, after its currency codes are replaced.
 */
package chart.format

import app.solremex.NumberFormatUtils
import com.github.mikephil.charting.data.BarEntry
import org.koin.core.component.KoinComponent
import y2.e_2
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

class ChartValueFormatter : e_2, KoinComponent {

    // Either the unit suffix (String, may be null) or the NumberFormat used for axis labels
    val formatter: Serializable?

    constructor() : super() {
        formatter = NumberFormat.getInstance()
        // The pattern allows at most two fraction digits, and it is applied only when the locale's
        // instance is a DecimalFormat.
        if (formatter is DecimalFormat) {
            (formatter as DecimalFormat).applyPattern("#######0.##")
        }
    }

    constructor(formatter: String?) : super() {
        this.formatter = formatter
    }

    override fun a(value: Float): String {
        return if (formatter !is NumberFormat) {
            // The value is rounded half-up to four places, so 1.23456 gives 1.2346; when the unit
            // is null, trim removes the leftover space.
            val df = DecimalFormat("0.0000").format(BigDecimal(value.toDouble()).setScale(4, RoundingMode.HALF_UP))
            "$df ${(formatter as String?)?.let(NumberFormatUtils::replaceCurrencyCodes) ?: ""}".trim()
        } else
            super.a(value)
    }

    override fun d(value: Float): String {
        return if (formatter !is NumberFormat) {
            val df = DecimalFormat("0.0000").format(BigDecimal(value.toDouble()).setScale(4, RoundingMode.HALF_UP))
            "$df ${(formatter as String?)?.let(NumberFormatUtils::replaceCurrencyCodes) ?: ""}".trim()
        } else
            super.d(value)
    }

    override fun b(barEntry: BarEntry?): String {
        return if (formatter !is NumberFormat) {
            // This uses String.format with the default locale instead of DecimalFormat, and
            // barEntry must not be null here.
            val value = String.format("%.4f", barEntry!!.y)
            "$value ${(formatter as String?)?.let(NumberFormatUtils::replaceCurrencyCodes) ?: ""}".trim()
        } else
            super.b(barEntry)
    }

    override fun c(value: Float): String {
        // Unit mode, including a null unit, passes c to the base class, which is the opposite of
        // a, d and b.
        if (formatter !is NumberFormat) {
            return super.c(value)
        }
        // Values above 9999 are shown as truncated thousands with a T, so 12500 becomes 12T; 9999
        // itself still goes through the NumberFormat.
        return if (value > 9999f) {
            "${(value / 1000).toInt()}T"
        } else {
            (formatter as NumberFormat).format(value)
        }
    }
}
