/*
 * Binds one fact row of an arbitrage list. bind picks the fact by position, and bindFact either
 * shows it as a header or fills the content row with a title, formatted numbers, a date and click
 * handling. The number and date formatters are created lazily once per holder and cast at each
 * use. The value background is applied only after pending bindings are flushed, so it sees the
 * final text.
 */
package app.charts

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.solremex.sharealerts.ActionClickListener
import extensions.applyValueBackground
import app.startup.ServiceProvider
import app.click.ClickDispatcher
import org.koin.core.component.KoinComponent
import app.actions.DateFormatter
import util.TextFormatUtil
import app.ui.list.prepareHeader
import java.util.Date

/**
 * host is optional; without it the row gets no root click listener.
 */
open class ArbitrageFactViewHolder(val binding: ListItemBinding, val host: FragmentManager?) :
    RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Created under a lock on first access and cast to TextFormatUtil at each call site; the same
     * instance serves all three number fields.
     */
    val textFormatUtil: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 20))

    val dateUtil: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 21))

    fun bind(arbitrage: CommonViewType.Calrolin, position: Int) {
        // An out-of-range position gives null from getOrNull, so the holder keeps its previous
        // content. The element is cast to FactWrapper, which throws for any other type.
        arbitrage.facts.getOrNull(position)?.let { factWrapper ->
            bindFact(factWrapper as FactWrapper)
        }
    }

    fun bindFact(fact: FactWrapper) {
        when (fact.viewType) {
            0 -> {
                prepareHeader(binding)
                binding.headerBinding.setDescription(fact.headerName)
                binding.executePendingBindings()
            }
            else -> {
                binding.headerBinding.root.visibility = View.GONE
                binding.contentGroup.visibility = View.VISIBLE

                // With a null factValue only the visibility switch above happens; texts and
                // listeners from an earlier binding stay in place.
                fact.factValue?.let { factValue ->
                    (if (factValue.symbol.isEmpty()) "" else " " + factValue.symbol).let { currencySuffix ->
                        factValue.value.let { value ->
                            binding.setTitle(if (value.isEmpty()) factValue.key else value)

                            // Example: current 12.5 with symbol EUR gives the formatted number
                            // plus " EUR". An empty symbol adds nothing, and a null current leaves
                            // the field empty.
                            binding.footerText.text = factValue.current?.let { current -> (textFormatUtil.value as TextFormatUtil).formatNumber(current) + currencySuffix } ?: ""
                            binding.counterText.text = factValue.absolute?.let { (textFormatUtil.value as TextFormatUtil).formatNumber(it, true) } ?: ""
                            binding.priceText.text = factValue.percent?.let { (textFormatUtil.value as TextFormatUtil).formatPercent(it) } ?: ""
                            // A date of 0 shows an empty string; any other value is read by Date
                            // as epoch milliseconds.
                            binding.setDate(
                                if (factValue.date != 0L) {
                                    (dateUtil.value as DateFormatter).formatDate(
                                        Date(factValue.date),
                                    )
                                } else {
                                    ""
                                },
                            )

                            (factValue.value == binding.root.resources.getString(R.string.currency_action_title)).let { currencyAction ->
                                if (currencyAction) {
                                    // The row counts as the currency action when its value equals
                                    // the localized currency_action_title string; only then is the
                                    // thumbnail shown and clickable.
                                    binding.thumbnailImage.visibility = View.VISIBLE
                                    binding.iconImage.visibility = View.INVISIBLE
                                    binding.thumbnailImage.setOnClickListener(ClickDispatcher(this, 22))
                                } else {
                                    binding.thumbnailImage.visibility = View.GONE
                                    binding.iconImage.visibility = View.VISIBLE
                                    // The listener is cleared in the other case, so a recycled
                                    // holder does not keep the click from an earlier currency row.
                                    binding.thumbnailImage.setOnClickListener(null)
                                }
                            }

                            host?.let { clickHost ->
                                binding.root.setOnClickListener(
                                    ActionClickListener(
                                        4,
                                        clickHost,
                                        fact,
                                    ),
                                )
                            }

                            binding.executePendingBindings()
                            binding.priceText.applyValueBackground()
                        }
                    }
                }
            }
        }
    }
}
