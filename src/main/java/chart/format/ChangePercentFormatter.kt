/*
 * Formats a chart value as its percent change from the fixed referenceValue. It uses the currency
 * NumberFormat of a NumberFormatter that Koin supplies lazily, then appends a percent sign.
 */
package chart.format

import app.actions.NumberFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import y2.e_2
import java.text.NumberFormat

class ChangePercentFormatter(private val referenceValue: Float) : e_2(), KoinComponent {

    private val settings: Lazy<NumberFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NumberFormatter>() }

    override fun c(percent: Float): String {
        fun compute(percent: Float, referenceValue: Float): Float {
            // For example, reference 200 and value 150 give 100 - 100/(200/150) = 25, which is
            // then negated to -25.
            return 100f - 100f / (referenceValue / percent)
        }

        return (settings.value.currencyFormat.value as NumberFormat).format(
            (NumberFormatter.parseNumber(
                2,
                compute(percent, referenceValue).toString()
            ) * -1)
        ) + "%"
    }
}
