/*
 * Handles swipe gestures on two kinds of list, picked by which public constructor is used. Mode 0
 * serves the search history: a left swipe on any row but the first removes the entry, asks the
 * search view model to drop it from history and offers an undo snackbar. Mode 1 serves the depot
 * detail list: header rows, the chart row and entries without a depot instrument cannot be swiped,
 * and a swipe rebinds the row and opens the edit action of the depot or default listener. While a
 * row moves, both modes paint a coloured strip and an icon behind it.
 */
package app.search

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListContentBinding
import app.ui.binding.RefreshRecyclerBinding
import app.ui.refreshList
import com.google.android.material.snackbar.Snackbar
import de.oblefen.net.R
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.depots.DepotAdapter
import de.oblefen.net.depots.DepotDetailFragment2
import kotlinx.coroutines.launch

class SwipeActionCallback : ItemTouchHelper.Callback {

    /**
     * Depot mode (1): owner is the binding whose recycler adapter is inspected, and listener is
     * the fragment holding the depot and default edit listeners.
     */
    constructor(
        context: Context,
        binding: RefreshRecyclerBinding,
        listener: DepotDetailFragment2,
    ) : this(1, context) {
        this.owner = binding
        this.listener = listener
    }

    /**
     * Search-history mode (0): owner is the fragment with the history adapter and view model, and
     * listener is the binding whose recyclerSecondary anchors the snackbar.
     */
    constructor(context: Context, owner: BaseSearchFragment, listener: ListContentBinding) : this(0, context) {
        this.owner = owner
        this.listener = listener
    }

    /**
     * Shared setup for both modes. Mode 1 gets red_subdued with a delete icon, mode 0 gets
     * green_50 with a check-circle icon. The icon size is fixed here from its intrinsic
     * dimensions, and the !! throws if the drawable cannot be loaded.
     */
    private constructor(
        mode: Int,
        context: Context,
    ) {
        this.mode = mode
        this.context = context
        this.backgroundColor = if (mode == 1) R.color.red_subdued else R.color.green_50
        this.deleteIcon = context.getDrawable(if (mode == 1) R.drawable.ic_baseline_delete_24 else R.drawable.ic_baseline_check_circle_outline_24)!!
        this.iconWidth = deleteIcon.intrinsicWidth
        this.iconHeight = deleteIcon.intrinsicHeight
        // CLEAR makes drawRect with clearPaint erase pixels instead of painting them; it is used
        // to wipe the strip once a row is back in place.
        this.clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * The -1 initializer runs before the constructor body, which always overwrites it with 0 or 1,
     * because only the two public constructors call it.
     */
    private var mode: Int = -1
    private val clearPaint = Paint()
    private val background = ColorDrawable()
    /**
     * This holds a colour resource id, not a colour; it is resolved with context.getColor on every
     * draw.
     */
    private val backgroundColor: Int
    private val deleteIcon: Drawable
    private val iconWidth: Int
    private val iconHeight: Int
    /**
     * These are untyped, so each mode casts them back to the types its public constructor stored.
     * They must therefore stay paired with the mode.
     */
    private var owner: Any? = null
    private var listener: Any? = null
    private lateinit var context: Context

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        when (mode) {
            // 1028: swipe to the left only
            0 -> (if ((viewHolder.bindingAdapterPosition == 0)) 0 else 1028)
            else -> {
                // Collects the adapter positions that may not be swiped. Position 0 is always
                // included; for a depot, header positions 0 and 1 are added, then the chart row if
                // charts are shown, then each detail entry without a depotInstrument, shifted past
                // those rows.
                val itemPosAllowed = arrayOf(0)
                var iL = mutableListOf(*itemPosAllowed)
                val adapter = (owner as RefreshRecyclerBinding).recyclerView.adapter

                // For any other adapter, only position 0 is blocked.
                if (adapter is DepotAdapter) {
                    var offset =
                        when {
                            !adapter.isDepot -> 1
                            else -> {
                                iL = mutableListOf(0, 1)

                                2
                            }
                        }

                    if (adapter.showCharts) {
                        // The chart row sits right after the header rows. For example, a depot
                        // with charts blocks [0, 1, 2] and shifts entries by 3, so a
                        // null-instrument entry at index 1 blocks position 4.
                        iL.add(iL.last() + 1)
                        offset++
                    }

                    adapter.detailData.depotDetailList.forEachIndexed { index, _ ->
                        if ((adapter.detailData.depotDetailList[index] as DepotDetailWrapper).depotInstrument == null) {
                            iL.add(index + offset)
                        }
                    }
                }

                when {
                    viewHolder.bindingAdapterPosition in iL -> 0
                    else -> 1028
                }
            }
        }

    /**
     * Mode 0 needs the row dragged 70% of its width to count as a swipe, while mode 1 needs only
     * 25%.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = if (mode == 0) 0.7f else 0.25f

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        when (mode) {
            0 -> {
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

                val itemView = viewHolder.itemView
                val itemHeight = itemView.height

                // A dX of 0 with no active touch means the row has come to rest after a release or
                // a cancel, so the strip area is erased rather than painted.
                when {
                    (dX == 0f) && !isCurrentlyActive -> {
                        canvas.drawRect(
                            (itemView.right + dX),
                            itemView.top.toFloat(),
                            itemView.right.toFloat(),
                            itemView.bottom.toFloat(),
                            clearPaint,
                        )
                        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    }

                    else -> {
                        // The strip runs from the row's shifted right edge to its resting right
                        // edge; with right 1080 and dX -300, it covers 780 to 1080.
                        background.color = context.getColor(backgroundColor)
                        background.setBounds(
                            (itemView.right + dX.toInt()),
                            itemView.top,
                            itemView.right,
                            itemView.bottom,
                        )
                        background.draw(canvas)
                        // The icon is centred vertically and inset from the right by the same gap.
                        // For a row height of 120 and an icon height of 48, the gap is 36, so the
                        // icon top is the row top plus 36.
                        val icoTop = (itemView.top + (itemHeight - iconHeight) / 2)
                        val icoMargin = (itemHeight - iconHeight) / 2
                        deleteIcon.setBounds(
                            (itemView.right - icoMargin - iconWidth),
                            icoTop,
                            (itemView.right - icoMargin),
                            (icoTop + iconHeight),
                        )
                        deleteIcon.draw(canvas)
                        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    }
                }
            }
            else -> {
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                val itemView = viewHolder.itemView
                val itemHeight = itemView.height
                val isCanceled = dX == 0f && !isCurrentlyActive

                when {
                    isCanceled -> {
                        canvas.drawRect(
                            (itemView.right + dX),
                            itemView.top.toFloat(),
                            itemView.right.toFloat(),
                            itemView.bottom.toFloat(),
                            clearPaint,
                        )
                        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    }

                    else -> {
                        background.color = context.getColor(backgroundColor)
                        background.setBounds(
                            (itemView.right + dX.toInt()),
                            itemView.top,
                            itemView.right,
                            itemView.bottom,
                        )
                        background.draw(canvas)
                        val icoTop = (itemView.top + (itemHeight - iconHeight) / 2)
                        // Depot mode uses a fixed 40-pixel right inset instead of the vertical
                        // gap.
                        deleteIcon.setBounds(
                            (itemView.right - 40 - iconWidth),
                            icoTop,
                            (itemView.right - 40),
                            (icoTop + iconHeight),
                        )
                        deleteIcon.draw(canvas)
                        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    }
                }
            }
        }
    }

    /**
     * Dragging is never accepted, so rows cannot be reordered.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (mode) {
            0 -> {
                val pos = viewHolder.bindingAdapterPosition
                // The wrapper is read under the adapter's lock. A position past the end of the
                // list yields null, and then nothing happens, not even the snackbar.
                val wrapper =
                    (owner as BaseSearchFragment).searchHistoryAdapter.run {
                        synchronized(this) {
                            when {
                                items.size > pos -> items[pos] as InstrumentGroupWrapper
                                else -> null
                            }
                        }
                    }

                wrapper?.run {
                    val instrument = wrapper.instrument

                    // History removal runs later in the view model's scope, while the row leaves
                    // the adapter at once, and only if pos is still within range.
                    if (instrument != null) {
                        val searchViewModel = (owner as BaseSearchFragment).getSearchViewModel()
                        searchViewModel.viewModelScope.launch {
                            searchViewModel.removeFromHistory(instrument)
                        }
                        (owner as BaseSearchFragment)
                            .searchHistoryAdapter
                            .run {
                                synchronized(this) {
                                    if (items.size > pos) {
                                        items.removeAt(pos)
                                        recyclerView.refreshList()
                                    }
                                }
                            }
                    }

                    // The snackbar shows even when the instrument is null, with an empty name. Its
                    // undo action hands the same wrapper to restoreSearchHistoryItem.
                    Snackbar.make((this@SwipeActionCallback.listener as ListContentBinding).recyclerSecondary, "${wrapper.instrument?.baseData?.name ?: ""} wurde entfernt.", Snackbar.LENGTH_LONG)
                        .setAction("Rückgängig") {
                            (owner as BaseSearchFragment).restoreSearchHistoryItem(wrapper)
                        }
                        .show()
                }
            }
            else -> {
                val pos = viewHolder.bindingAdapterPosition
                val adapter = (owner as RefreshRecyclerBinding).recyclerView.adapter

                if (adapter is DepotAdapter) {
                    // Rebinding the swiped row brings it back into view; the depot entry itself is
                    // not removed.
                    adapter.notifyItemChanged(pos)

                    // This turns the adapter position into a depotDetailList index by subtracting
                    // the header rows (2 for a depot, 1 otherwise), plus one more when charts are
                    // shown. For example, a depot with charts at pos 5 gives index 2.
                    var offset = if (adapter.isDepot) 2 else 1
                    offset = pos - if (adapter.showCharts) offset + 1 else offset

                    // An index out of range, or an entry without a depotInstrument, is ignored.
                    // The isDepot flag chooses between depotListener and defaultListener.
                    if (offset >= 0 && offset < adapter.detailData.depotDetailList.size) {
                        if (adapter.isDepot) {
                            (adapter.detailData.depotDetailList[offset] as DepotDetailWrapper).depotInstrument
                                ?.let {
                                    (listener as DepotDetailFragment2).depotListener.onDepotItemEditClick(it)
                                }
                        } else {
                            (adapter.detailData.depotDetailList[offset] as DepotDetailWrapper).depotInstrument
                                ?.let {
                                    (listener as DepotDetailFragment2).defaultListener.onDepotItemEditClick(it)
                                }
                        }
                    }
                }
            }
        }
    }
}
