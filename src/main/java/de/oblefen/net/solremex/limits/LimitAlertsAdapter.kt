/*
 * Shows limits in a RecyclerView as two headed sections, active limits first and then hit limits.
 * setData keeps the raw list, rebuilds a flat list of wrapper rows (a heading or one alert) and
 * notifies the view of the size change. getItemViewType reads each row's type, so
 * onCreateViewHolder builds a heading holder or an alert holder. onBindViewHolder then hands that
 * row's heading text or limit to the holder.
 */
package de.oblefen.net.solremex.limits

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.TextItemBinding
import databinding.TwoTextBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.Limit
import org.koin.core.component.KoinComponent

class LimitAlertsAdapter(
    private val context: Context,
    private val clickHandler: LimitAlertsClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    companion object {
        const val TYPE_HEADING = 0
        const val TYPE_ALERT = 1
    }

    /**
     * Keeps every limit passed to setData in the given order, including ones whose status gets no
     * row.
     */
    val limitsRaw = mutableListOf<Limit>()
    private val limits = mutableListOf<GroupedLimitWrapper>()

    override fun getItemCount() = limits.size

    override fun getItemViewType(position: Int) = limits[position].type

    // Groups the limits under headings: active ones first, then hit ones
    fun setData(limits: List<Limit>) {
        limitsRaw.clear()
        limitsRaw.addAll(limits)
        // Row count before rebuilding, needed below to work out which rows were removed or
        // inserted.
        val size = itemCount
        this.limits.clear()
        // Limits with a status other than "active" or "hit" get no row, and a section's heading is
        // added only when that section has at least one limit.
        val activeLimits = limits.filter { it.status == "active" }
        if (activeLimits.isNotEmpty()) {
            this.limits.add(GroupedLimitWrapper(TYPE_HEADING, context.getString(R.string.form_limit_active_alerts)))
            this.limits.addAll(activeLimits.map {
                GroupedLimitWrapper(
                    TYPE_ALERT,
                    limit = it
                )
            })
        }
        val hitLimits = limits.filter { it.status == "hit" }
        if (hitLimits.isNotEmpty()) {
            this.limits.add(GroupedLimitWrapper(TYPE_HEADING, context.getString(R.string.form_limit_hit_alerts)))
            this.limits.addAll(hitLimits.map { GroupedLimitWrapper(TYPE_ALERT, limit = it) })
        }
        // For example, 5 rows before and 3 after removes rows 3 to 4 and then refreshes rows 0 to
        // 2, while 3 before and 5 after inserts 2 rows at position 3 and refreshes rows 0 to 2.
        if (itemCount < size) {
            notifyItemRangeRemoved(itemCount, size - itemCount)
            notifyItemRangeChanged(0, itemCount)
        } else {
            notifyItemRangeInserted(size, itemCount - size)
            notifyItemRangeChanged(0, size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LimitAlertsHeadingViewHolder) {
            holder.bind(limits[position].heading.orEmpty())
        } else if (holder is LimitAlertsItemViewHolder) {
            // Rows built by setData as alerts always carry a limit, so the empty Limit() only
            // covers a row without one.
            holder.bind(limits[position].limit ?: Limit())
        } else {
            bindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADING -> {
                val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LimitAlertsHeadingViewHolder(binding)
            }
            TYPE_ALERT -> {
                val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LimitAlertsItemViewHolder(binding, clickHandler)
            }
            else -> {
                createViewHolder(parent, viewType)
            }
        }
    }

    /**
     * One flat list row: heading is set for TYPE_HEADING rows and limit for TYPE_ALERT rows.
     */
    data class GroupedLimitWrapper(
        val type: Int = TYPE_ALERT,
        val heading: String? = null,
        val limit: Limit? = null
    )

}
