/*
 * Binds one low/high fact row: bindFact picks a Fact by index from a LowHighWithHeader, shows its
 * headline and then binds each of its values. LOW_HIGH values fill the low and high labels and
 * place a marker for the current value between them. PERCENT values show a bold key and a
 * formatted percent in the nested list item. The formatter and helper are resolved lazily through
 * ServiceProvider, with synchronized initialisation, on first use.
 */
package bond.overview.adapter

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.MarkerLayoutHelper
import app.actions.NumberFormatter
import app.startup.ServiceProvider
import app.ui.binding.MenuBaseBinding
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.FactType
import de.oblefen.net.data.model.FactValue
import org.koin.core.component.KoinComponent

class LowHighFactViewHolder(val binding: MenuBaseBinding) : RecyclerView.ViewHolder(binding.e), KoinComponent {

    private val numberFormat = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 26))
    private val dateFormat = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 27))

    fun bindFact(header: CommonViewType.LowHighWithHeader, index: Int) {
        // index must lie within facts, and the entry is cast to Fact, so any other entry type
        // throws ClassCastException.
        val fact = header.facts[index] as Fact
        binding.titleContainer.trailingIcon.setVisibility(View.GONE)
        binding.titleContainer.setDescription(fact.headline)

        // All values bind to the same views in list order, so when two values share a type the
        // later one overwrites the earlier.
        fact.values.forEach { bindValue(it) }
    }

    private fun bindValue(value: FactValue) {
        when {
            // The type is compared with enum ordinals, and a value of any other type leaves the
            // views unchanged.
            value.type == FactType.LOW_HIGH.ordinal -> {
                val header = value.key
                val low = value.low
                val high = value.high
                // When there is no current value, the marker is placed using 0.0.
                val average = value.current?.toDouble() ?: 0.0
                with(binding) {
                    setBadgeText(header)
                    // Low and high both go through the same formatter with the same options, so
                    // their labels are formatted alike.
                    setSubLabel(NumberFormatter.formatWithPreference(numberFormat.value as NumberFormatter, low, false, 6))
                    setIconLabel(NumberFormatter.formatWithPreference(numberFormat.value as NumberFormatter, high, false, 6))
                }
                // Resolves the lazily injected helper before the marker is placed.
                val formatter = dateFormat.value as MarkerLayoutHelper
                MarkerLayoutHelper.postMarkerLayout(
                    average,
                    low,
                    high,
                    binding.topSpacer,
                    binding.bottomSpacer,
                    binding.contentFrame,
                    binding
                )
                binding.g()
            }
            value.type == FactType.PERCENT.ordinal -> {
                val key = value.key
                val status = value.percent
                binding.listItemBinding.apply {
                    e.setVisibility(View.VISIBLE)
                    captionView.setTypeface(Typeface.DEFAULT_BOLD)
                    setStatus(key)
                    // A missing percent shows "-"; otherwise it is converted to a Double and
                    // formatted, so 12 becomes the formatted form of 12.0.
                    setHint(
                        status?.let {
                            NumberFormatter.formatPercentWithOptions(numberFormat.value as NumberFormatter, it.toDouble(), false, 4)
                        } ?: "-"
                    )
                }
            }
        }
    }
}
