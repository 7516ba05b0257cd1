/*
 * Keeps an ordered list of view-type blocks and maps adapter rows onto them: a plain block takes
 * one row, and a list block takes as many rows as its itemCount. addViewType inserts blocks by
 * originalPosition, swaps tab blocks in place, renumbers every block's currentPosition and
 * refreshes the RecyclerView. getItemCount, getItemViewType and getPositionInList walk the same
 * list to turn a row into a block and an offset. The list and the positionCache of row offsets are
 * shared state guarded by synchronized(this), and each add, clear or removal empties the cache so
 * that offsets are recomputed.
 */
package app.instruments.ui

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.CommonViewType
import extensions.notifyAdapterChanged
import kotlinx.coroutines.Dispatchers
import logging.AppLog
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

abstract class BaseViewTypeAdapter(
    activity: FragmentActivity,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Blocks in display order; after each add, every block's currentPosition equals its index.
     */
    private val viewTypes: ArrayList<CommonViewType> = ArrayList()
    /**
     * Maps a list block to the number of rows before it, filled lazily by getPositionInList.
     */
    private val positionCache: MutableMap<Any, Int> = mutableMapOf()

    val inflater: LayoutInflater = LayoutInflater.from(activity)

    protected val IO = Dispatchers.IO
    protected val Main = Dispatchers.Main


    /**
     * The whole check-and-insert runs under the adapter's lock, so two adds from different threads
     * can't interleave.
     */
    fun addViewType(viewTypeNew: CommonViewType) {
        synchronized(this) {
            val existingTabs: List<CommonViewType.ListViewType.TabListViewType>?
            val existingViewTypes: List<CommonViewType>?
            if (viewTypeNew is CommonViewType.ListViewType.TabListViewType) {
                existingTabs = viewTypes.filterIsInstance<CommonViewType.ListViewType.TabListViewType>()
                existingViewTypes = null
            } else {
                // A viewId of -1 matches any block of the same class, so only one such block is
                // kept; otherwise class and viewId must both match. If a match exists, the call
                // changes nothing.
                existingViewTypes = when (viewTypeNew.viewId == -1) {
                    true -> viewTypes.filter { it::class.java.simpleName == viewTypeNew::class.java.simpleName }
                    false -> viewTypes.filter {
                        it::class.java.simpleName == viewTypeNew::class.java.simpleName && it.viewId == viewTypeNew.viewId
                    }
                }
                existingTabs = null
            }
            // Tab lists always replace the existing ones, other view types are only added once
            if (existingViewTypes.isNullOrEmpty()) {
                positionCache.clear()
                when {
                    viewTypes.isEmpty() -> {
                        viewTypes.add(viewTypeNew)
                    }
                    // When no tab block exists yet, a new one falls through to the ordered insert
                    // below.
                    !existingTabs.isNullOrEmpty() -> {
                        // The replacement takes the first old tab block's slot, so the tabs stay
                        // where they were shown.
                        val currentPosition = existingTabs.first().currentPosition
                        viewTypes.removeAll(existingTabs)
                        viewTypes.add(
                            currentPosition,
                            viewTypeNew
                        )
                    }
                    else -> {
                        // Insert before the first view type that originally came after the new one
                        viewTypes.filter {
                            // Example: with blocks of originalPosition 0, 2 and 5 at indices 0, 1
                            // and 2, a new block with originalPosition 3 gives [5], so the new
                            // block goes to index 2; with no later block it is appended.
                            it.originalPosition > viewTypeNew.originalPosition
                        }.sortedBy { it.originalPosition }.apply {
                            if (isNotEmpty().also { hasViewTypes ->
                                    if (hasViewTypes) {
                                        val viewType = first()
                                        // If the stored currentPosition is out of range, the error
                                        // is logged and the new block is not appended either.
                                        try {
                                            viewTypes.add(viewType.currentPosition, viewTypeNew)
                                        } catch (e: IndexOutOfBoundsException) {
                                            AppLog.log("Error adding ViewType")
                                            AppLog.error(e)
                                        }
                                    }
                                }.not()) {
                                viewTypes.add(viewTypeNew)
                            }
                        }
                    }
                }
                // The lock is reentrant, so nesting it inside the outer one does not block.
                synchronized(this) {
                    viewTypes.forEachIndexed { index, viewType ->
                        viewType.currentPosition = index
                    }
                }
                // Refreshes the whole list, since an insert can shift every row after it.
                recyclerView.notifyAdapterChanged()
            }
        }
    }

    /**
     * A size of 0 adds a NoDataMessage block in place of viewTypeNew.
     */
    fun addOrShowNoData(viewTypeNew: CommonViewType, size: Int) {
        when (size) {
            0 -> addViewType(
                CommonViewType.NoDataMessage(0)
            )
            else -> addViewType(
                viewTypeNew
            )
        }
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    protected open fun clear() {
        synchronized(this) {
            viewTypes.clear()
            positionCache.clear()
        }
    }

    open fun onReset() {
    }

    /**
     * Adds up each block's rows until the total passes position. Example: a header followed by a
     * three-row list gives the header for row 0, the list's viewType for rows 1 to 3, and -1 from
     * row 4 on. A list with itemCount 0 never matches.
     */
    fun getViewTypeForPosition(position: Int): Int {
        var itemsBefore = 0
        synchronized(this) {
            viewTypes.forEach { viewType ->
                if (viewType is CommonViewType.ListViewType) {
                    itemsBefore += viewType.itemCount
                } else
                    itemsBefore++

                if (itemsBefore > position) {
                    return viewType.viewType
                }
            }
        }
        return -1
    }

    /**
     * One row per plain block plus itemCount per list block; getItemCount reports this.
     */
    fun getItemCount2(): Int {
        var itemCount = 0
        synchronized(this) {
            viewTypes.forEach { viewType ->
                if (viewType is CommonViewType.ListViewType) {
                    itemCount += viewType.itemCount
                } else
                    itemCount++
            }
        }
        return itemCount
    }


    /**
     * With a one-row header and a three-row list before it, row 6 maps to 2. The offset stays
     * cached until an add, a clear or a removal.
     */
    fun getPositionInList(listViewType: CommonViewType.ListViewType, position: Int): Int {
        synchronized(this) {
            // On a cache miss, counts the rows of every block before this one; a block not in the
            // list gets index -1, so the loop runs zero times and the offset is 0.
            var itemsBefore = positionCache.getOrPut(listViewType) {
                var itemCount = 0
                val positionViewType = viewTypes.indexOf(listViewType)
                for (index in 0 until positionViewType) {
                    val viewType = viewTypes[index]
                    if (viewType is CommonViewType.ListViewType) {
                        itemCount += viewType.itemCount
                    } else
                        itemCount++
                }

                positionCache[listViewType] = itemCount
                itemCount
            }

            return position - itemsBefore
        }
    }


    override fun getItemCount(): Int = getItemCount2()

    override fun getItemViewType(position: Int): Int = getViewTypeForPosition(position)

    /** The rows' view types in list order, as the adapters read them. */
    val items: List<CommonViewType>
        /**
         * Named itemList on the JVM so that the getter does not clash with getItems().
         */
        @JvmName("itemList") get() = getViewTypes()

    fun getItems(): List<CommonViewType> = getViewTypes()

    /**
     * Open so that subclasses can change single adds; dispatch and the two-argument addItem go
     * straight to addViewType.
     */
    open fun addItem(item: CommonViewType) = addViewType(item)

    fun dispatch(type: CommonViewType) = addViewType(type)

    /**
     * Adds a block together with the number of rows it brings; the whole list is refreshed, so
     * the count only documents the caller's intent.
     */
    fun addItem(item: CommonViewType, @Suppress("UNUSED_PARAMETER") rowCount: Int) = addViewType(item)

    fun removeItemsOfType(viewTypeClass: KClass<out CommonViewType>) = removeViewTypeOfClass(viewTypeClass)

    /**
     * Returns the adapter's own list, not a copy; the lock covers only reading the reference.
     */
    fun getViewTypes(): ArrayList<CommonViewType> {
        synchronized(this) {
            return viewTypes
        }
    }

    /**
     * Removes only the first block whose class is exactly viewTypeClass; subclasses don't match.
     */
    fun removeViewTypeOfClass(viewTypeClass: KClass<out CommonViewType>) {
        synchronized(this) {
            // Check for position, viewTypeOfClass
            if(viewTypes.isNotEmpty()) {
                viewTypes.filter {
                    it::class == viewTypeClass
                }.firstOrNull()?.let { viewTypeOfClass ->
                    var currentViewTypePosition = viewTypes.indexOf(viewTypeOfClass) + 1
                    var currentListViewTypePosition = viewTypeOfClass.currentPosition
                    var lastViewType = viewTypes.lastIndex
                    if(currentViewTypePosition <= lastViewType) {
                        // Shift the positions of all following view types up by one
                        for (i in currentViewTypePosition..lastViewType) {
                            val viewType = viewTypes[i]
                            val oldPosition = currentListViewTypePosition++
                            viewType.currentPosition = oldPosition
                        }
                    }

                    // Offsets after the removed block change, so the cache is emptied.
                    positionCache.clear()
                    viewTypes.remove(viewTypeOfClass)
                }
            }
        }
    }

}
