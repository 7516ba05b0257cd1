/*
 * RecyclerView adapter that keeps its own mutable list of wrappers and shows each one as a heading
 * or alert row, according to the wrapper's type. setShareNewsSubscriptions replaces the whole
 * list, and the one click handler passed in is shared by every alert holder this adapter creates.
 */
package de.oblefen.net.solremex.sharealerts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OneTextBinding
import app.ui.binding.SummaryBindingBase
import org.koin.core.component.KoinComponent

class SolreMexSubscriptionsAdapter(
    private val clickHandler: LimitAlertClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private val limitAndNewsSubscriptions = mutableListOf<LimitAndNewsSubscriptionWrapper>()

    override fun getItemCount(): Int = limitAndNewsSubscriptions.size

    /**
     * The view type comes straight from the wrapper, so it should be TYPE_HEADING or TYPE_ALERT to
     * match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = limitAndNewsSubscriptions[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_ALERT -> {
            LimitAndNewsAlertsItemViewHolder(
                SummaryBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickHandler
            )
        }
        TYPE_HEADING ->
            LimitAndNewsAlertsHeadingViewHolder(
                OneTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else -> createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, so a holder of any other class is left unbound.
        when{
            holder is LimitAndNewsAlertsHeadingViewHolder -> holder.bind(
                limitAndNewsSubscriptions[position]
            )
            holder is LimitAndNewsAlertsItemViewHolder -> holder.bind(
                limitAndNewsSubscriptions[position]
            )
        }
    }

    fun setShareNewsSubscriptions(limitAndNewsSubscriptions: List<LimitAndNewsSubscriptionWrapper>) {
        // Removal is announced with the old count before clearing, and insertion with the new
        // count after adding, so the list sees a full replacement; an empty input leaves zero
        // items.
        notifyItemRangeRemoved(0, itemCount)
        this.limitAndNewsSubscriptions.clear()
        this.limitAndNewsSubscriptions.addAll(limitAndNewsSubscriptions)
        notifyItemRangeInserted(0, itemCount)
    }

    companion object {
        /**
         * These values are what getItemViewType returns, and a wrapper's type defaults to
         * TYPE_ALERT.
         */
        const val TYPE_HEADING = 0
        const val TYPE_ALERT = 1
    }
}
