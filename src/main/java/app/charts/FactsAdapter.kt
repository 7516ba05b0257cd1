/*
 * Shows a list of facts on top of PushAwareAdapter. setFacts stores them as one
 * CommonViewType.Data entry, onCreateViewHolder builds a FactViewHolder for view type 115, and
 * onBindViewHolder maps adapter positions into that entry's list. Every other view type and holder
 * falls back to the base adapter.
 */
package app.charts

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailRowBinding
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper

class FactsAdapter(
    activity: FragmentActivity,
    fragmentLifeCycle: Lifecycle,
    recyclerView: RecyclerView,

    ) : PushAwareAdapter(activity, fragmentLifeCycle, recyclerView) {

    private val factsViewType = 2

    private val unusedViewType = -1


    fun setFacts(facts: List<FactWrapper>) {
        // The second argument is the number of rows the entry adds, one per fact.
        addItem(
            CommonViewType.Data(
                0,
                facts
            ),
            facts.size
        )
    }

    fun dataViewType() = factsViewType

    fun emptyViewType() = unusedViewType

    /**
     * Binds the fact at [position] of the data section to a [FactViewHolder].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FactViewHolder) {
            // first throws NoSuchElementException if no Data entry exists, so setFacts must run
            // before fact rows are bound.
            val type = items.first { it::class.java == CommonViewType.Data::class.java }
            val facts = type as CommonViewType.Data
            // Makes the position relative to the section: position 5 with currentPosition 2 binds
            // facts[3].
            holder.bindFact(facts.facts[position - facts.currentPosition] as FactWrapper)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }


    /**
     * Returns a [FactViewHolder] for view type 115, otherwise the holder of the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Inflated without attaching to the parent, because RecyclerView adds the row view
            // itself.
            115 -> FactViewHolder(
                DetailRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

}
