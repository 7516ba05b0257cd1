/*
 * Adapter that draws event rows itself and leaves every other view type to PushAwareAdapter.
 * onCreateViewHolder makes a LazyDependencyHolder only for viewTypeEvent (2). onBindViewHolder
 * handles those holders by finding the list's Events item and mapping the adapter position into
 * its facts. A fact with viewType 0 becomes a date header row, any other an event row with date,
 * category and amount.
 */
package app.instrument.feed

import app.charts.PushAwareAdapter
import app.ui.binding.AbstractDetailBinding2
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactType
import de.oblefen.net.data.model.wrapper.FactWrapper
import java.util.Date

class EventsAdapter(fragment: FragmentActivity,
                    lifecycleOwner: androidx.lifecycle.Lifecycle,
                    recyclerView: RecyclerView) :
        PushAwareAdapter(fragment, lifecycleOwner, recyclerView) {

    private val viewTypeHeader = 1
    private val viewTypeEvent = 2
    private val viewTypeNone = -1

    fun getCustomViewType(): Int {
        return viewTypeEvent
    }

    fun getNoViewType(): Int {
        return viewTypeNone
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LazyDependencyHolder -> {
                // first throws NoSuchElementException if items holds no Events entry, and only the
                // first match is used.
                val eventsModel = items.first {
                    it.javaClass == CommonViewType.Events::class.java
                } as CommonViewType.Events

                // Events occupy positions from currentPosition on, so position 7 with
                // currentPosition 5 reads facts[2].
                val factWrapper = eventsModel.facts[position - eventsModel.currentPosition] as FactWrapper
                holder.binding.run {
                    if (factWrapper.viewType == 0) {
                        dateGroup.visibility = View.VISIBLE
                        categoryGroup.visibility = View.GONE
                        setTitle(factWrapper.headerName)
                    } else {
                        dateGroup.visibility = View.GONE
                        categoryGroup.visibility = View.VISIBLE

                        // Only VALUE_DATE facts set date, category and amount; other event rows
                        // keep the texts a recycled holder last bound.
                        if (factWrapper.factValue?.type == FactType.VALUE_DATE.ordinal) {
                            setDate(
                                    holder.lazyKoin.value.formatRelative(Date(factWrapper.factValue!!.date), 14))
                            // An empty key is shown as "-".
                            setCategory(factWrapper.factValue!!.key.let {
                                if (it.isEmpty()) {
                                    "-"
                                } else {
                                    it
                                }
                            })
                            setAmount(factWrapper.factValue!!.value)
                        }

                    }
                    // Applies the new values now rather than on the next frame, so recycled rows
                    // don't briefly show old text.
                    executePendingBindings()
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeEvent) {
            LazyDependencyHolder(
                    AbstractDetailBinding2.inflate(
                            inflater,
                            parent,
                            false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
