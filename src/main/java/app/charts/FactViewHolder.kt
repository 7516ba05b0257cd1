/*
 * Binds one FactWrapper to a detail row, either as a header (viewType 0) that shows only the
 * header name, or as a fact row whose label and value text depend on the fact value's type. Number
 * and date formatters and a resource reader come from Koin, and the true, false and percent-key
 * strings are read once when the holder is built. A row whose label matches one of two string
 * resources shows an icon and copies its value text on click. Holders are recycled, so each bind
 * first clears the click listener, the texts and the bold typeface.
 */
package app.charts

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailRowBinding
import de.oblefen.net.data.model.FactType
import de.oblefen.net.data.model.wrapper.FactWrapper
import app.instrument.feed.CopyOnClickListener
import app.actions.NumberFormatter
import app.actions.DateFormatter
import app.actions.ResourceReader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date
import de.oblefen.net.R

/**
 *  Note: KoinComponent is needed in order to ensure we can calls inject<>.
 */
class FactViewHolder(private val binding: DetailRowBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {


    fun bindFact(fact: FactWrapper) {
        val view = binding.root
        val res = view.resources
        // Drops a listener left by an earlier bind; only note or reference rows set one again
        // below.
        view.setOnClickListener(null)
        if (fact.viewType == 0) {
            binding.secondGroup.visibility = View.VISIBLE
            binding.firstGroup.visibility = View.GONE
            binding.iconView.visibility = View.GONE
            binding.setFirstText(fact.headerName)
        } else {
            val factValue = fact.factValue
            binding.secondGroup.visibility = View.GONE
            binding.firstGroup.visibility = View.VISIBLE

            // Reset properties.
            binding.setSecondText("")
            binding.setThirdText("")
            binding.secondLabel.setTypeface(null, Typeface.NORMAL)

            // A null factValue gives a null type, so no branch matches and both texts stay empty;
            // the stored int is compared with ordinals, so it must follow FactType's declaration
            // order.
            val factType = factValue?.type
            when {
                factType == FactType.CURRENT.ordinal -> {
                    val current = factValue!!.current
                    val unit = fact.factValue!!.unit
                    val symbol = fact.factValue!!.symbol
                    binding.setSecondText(factValue.key)
                    val currency = this.currency
                    // A null current shows "-"; otherwise the formatted number, unit and symbol
                    // are joined by single spaces.
                    binding.setThirdText((current?.let { currency.formatWithPreference(it) + " " + unit + " " + symbol } ?: "-"))
                }
                factType == FactType.PERCENT.ordinal -> {
                    binding.setSecondText(factValue!!.key)
                    val percent = factValue.percent
                    // Only the fact whose key equals percentDecimalsKey uses formatPercent's
                    // default; every other percent passes false.
                    binding.setThirdText(percent?.let { if (factValue.key == percentDecimalsKey) currency.formatPercent(it) else currency.formatPercent(it, false) }
                        ?: "-")
                }
                factType == FactType.VALUE.ordinal -> {
                    binding.setSecondText(factValue!!.key)
                    binding.setThirdText(factValue.value)
                }
                factType == FactType.VALUE_DATE.ordinal -> {
                    binding.setSecondText(factValue!!.key)
                    // Date(Long) reads the value as milliseconds since the epoch.
                    binding.setThirdText(formatter.formatRelative(Date(factValue.date)))
                }
                factType == FactType.BOOLEAN.ordinal -> {
                    binding.setSecondText(factValue!!.key)
                    binding.setThirdText(if (factValue.boolean) trueLabel else falseLabel)
                }
                factType == FactType.INDEX.ordinal -> {
                    binding.setSecondText(factValue!!.key)
                    // Bold stays only for this bind, since the typeface is reset to normal above.
                    binding.secondLabel.setTypeface(null, Typeface.BOLD)
                }
                factType == FactType.BLANK.ordinal -> {
                    binding.setSecondText(factValue!!.key)
                }
            }
            // Compares the label set above, so only fact rows, never headers, can get the icon and
            // the copy action.
            val isNoteOrReference = binding.secondText == res.getString(R.string.s5_string_0428) || binding.secondText == res.getString(
                2131952198)
            if (isNoteOrReference) {
                binding.iconView.visibility = View.VISIBLE

                val auxText = binding.thirdText
                // A null value text leaves the row without a click listener.
                auxText?.let { view.setOnClickListener(CopyOnClickListener(it, 1)) }
            } else {
                binding.iconView.visibility = View.GONE
            }
        }

        binding.g()
    }

    /**
     * [NumberFormatter] from Koin for number and percent values.
     */
    private val currency by inject<NumberFormatter>()

    /**
     * [DateFormatter] for fact values of type [FactType.VALUE_DATE].
     */
    private val formatter: DateFormatter by inject()

    /**
     * [ResourceReader] for string retrieval.
     */
    private val resources: ResourceReader by inject()

    /**
     * Property initializers run in order, so the injected reader declared above is resolved here
     * when the holder is constructed.
     */
    private val trueLabel = resources.loadString(2131952681)
    private val falseLabel = resources.loadString(2131952442)

    private val percentDecimalsKey = resources.loadString(2131951910)

}
