/*
 * Binds the analyst objectives rows of a PushAwareAdapter list. onCreateViewHolder builds a
 * StringResourceHolder for viewTypeObjectives, and onBindViewHolder fills it from the first
 * Objectives entry in items, passing any other holder to the superclass. Each row maps to
 * item.facts at position minus currentPosition. A row is drawn either as a header, showing only
 * groupOne, or as a fact row, showing only groupTwo with a rating label and color, a formatted
 * value and percent, a relative date and a click listener.
 */
package app.instrument.feed

import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.charts.PushAwareAdapter
import androidx.databinding.DataBindingUtil
import app.listeners.SharedClickListener
import app.ui.binding.DetailBaseBinding2
import extensions.applyValueTextColor
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

/**
 * Adapter for the analysts' objectives section.
 */
class ObjectivesAdapter(
    fragment: FragmentActivity,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : PushAwareAdapter(fragment, lifecycleOwner, recyclerView) {
    val headerSpan2: Int = 2
    val primaryViewType: Int = -1
    val viewTypeObjectives: Int = 1

    fun getSecondaryViewType(): Int = headerSpan2
    fun getHeaderViewType(): Int = primaryViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is StringResourceHolder) return super.onBindViewHolder(holder, position)

        val item = items.first { it.javaClass == CommonViewType.Objectives::class.java } as CommonViewType.Objectives
        // With currentPosition 3, position 5 reads facts[2]; a position before currentPosition or
        // past the end of facts throws.
        val fact = item.facts[position - item.currentPosition]

        val binding = holder.binding

        // View type 0 is a section header row
        if (fact.viewType == 0) {
            binding.setLabel(fact.headerName)
            binding.groupOne.visibility = View.VISIBLE
            binding.groupTwo.visibility = View.GONE
            // Headers clear the click listener, because a recycled holder may still carry one from
            // an earlier fact row.
            binding.root.setOnClickListener(null)
            return
        }

        binding.groupOne.visibility = View.GONE
        binding.groupTwo.visibility = View.VISIBLE

        // A missing factValue falls back to a default FactValue, so the fields below can be read
        // without null checks.
        val facts = fact.factValue ?: FactValue()

        // facts.value is compared for equality with the holder's labelText and actionText; a match
        // gives Sell or Hold with its color, and any other value gives Buy.
        val (labelRes, colorRes) = when (facts.value) {
            holder.labelText -> "Sell" to 2131231394
            holder.actionText -> "Hold" to 2131231346
            else -> "Buy" to 2131231301
        }

        binding.setSubtitle(facts.key)
        binding.setTitle(labelRes)
        // A null current or percent shows a dash instead of formatted text.
        binding.setCaption(facts.current?.let {
            NumberFormatter.formatWithPreference(holder.lazyLabel.value, it, false, 6) + " " + facts.symbol
        } ?: "-")
        binding.setDescription(facts.percent?.let {
            NumberFormatter.formatPercentWithOptions(holder.lazyLabel.value, it, false, 6)
        } ?: "-")
        binding.setStatus(DateFormatter.formatRelative(holder.lazyTitle.value, Date(facts.date), 14))
        binding.setColor(colorRes)
        // Flushes the bindings first so the coloring works on the updated percentage view.
        binding.executePendingBindings()
        val percentage = binding.percentage
        percentage.applyValueTextColor()

        binding.root.setOnClickListener(SharedClickListener(16, holder, facts))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            viewTypeObjectives -> StringResourceHolder(
                DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, 2131558611, parent, false, null) as DetailBaseBinding2
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
