/*
 * Handles drag and drop for several depot screens in one listener class, where kind decides which
 * type the KoinComponent is cast to. Kind 0 moves a dragged tab title to the drop position, saves
 * the new order with the default tabs in front, then refreshes the tab fragment. Kinds 1 and above
 * 2 remove the depot entry whose id arrives in the clip's intent. Kind 2 shows the fab as a drop
 * target when a drag starts. Apart from kind 0, the branches call the fragment's
 * unregisterDragListener on ACTION_DRAG_ENDED.
 */
package de.oblefen.net.depots

import android.graphics.Color
import android.view.DragEvent
import android.view.View
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import app.solremex.AnimationFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * kind selects the behaviour: 0 reorders the tab titles of DepotListAdapter2, 1 and values above 2 delete depot
 * entries dropped on the view, and 2 only tracks drag start and end.
 */
class DepotDragListener(private val target: KoinComponent, private val kind: Int) : View.OnDragListener {
    /**
     * Returning true for ACTION_DRAG_STARTED keeps this view receiving the drag's later events,
     * and returning false opts the view out of them.
     */
    override fun onDrag(view: View, event: DragEvent): Boolean {
        when(kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with any other target
                // type.
                val adapter = target as DepotListAdapter2
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                    }
                    DragEvent.ACTION_DRAG_ENTERED -> {
                        view.background = view.context.getDrawable(R.drawable.border_drop_area_selected)
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> {
                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                        view.background = view.context.getDrawable(R.drawable.border_drop_area)
                    }
                    DragEvent.ACTION_DROP -> {
                        view.background = view.context.getDrawable(R.drawable.border_drop_area)

                        // The view tag holds the target tab's id, and the dragged id travels as
                        // the "value" extra of the intent in the clip's first item.
                        val targetId = view.tag as String
                        val draggedId = event.clipData.getItemAt(0).intent.getStringExtra("value")
                        val items = adapter.loadItems(false) as MutableList<String>
                        // The index is read before the dragged id is removed, so the dragged item
                        // lands at the target's old index. Items [A,B,C] with C dropped on A:
                        // origin 0, removal gives [A,B], insertion gives [C,A,B]. A dropped on C:
                        // origin 2, removal gives [B,C], insertion gives [B,C,A].
                        val origin = items.indexOf(targetId)

                        // A tag that is not in the list ends the drop with false and leaves the
                        // order unchanged.
                        if (origin == -1) {
                            return false
                        }

                        items.remove(draggedId)

                        items.add(origin, draggedId!!)

                        adapter.notifyDataSetChanged()

                        // The saved array is the default tabs, then the reordered items, then one
                        // empty string. Defaults [D] with items [C,A,B] store [D,C,A,B,""] under
                        // depotId.
                        synchronized(adapter) {
                            val identifiers = ArrayList<String>(items)
                            identifiers.addAll(0, adapter.depotRepository.getDefaultTabs())
                            identifiers.add("")
                            adapter.preferencesUtil.putStringArray(adapter.depotId, identifiers.toTypedArray())
                        }

                        adapter.depotRepository.refreshTabFragment()
                    }
                    DragEvent.ACTION_DRAG_ENDED -> {
                        return true
                    }
                    else -> {
                        // Timber.tag applies only to the next log call, so it has to come right
                        // before Timber.e.
                        Timber.tag("DragDrop Example")
                        Timber.e("Unknown action type received by View.OnDragListener.")
                        return false
                    }
                }

                return true
            }
            1 -> {
                val fragment = target as DepotCustomOverviewFragment
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                    }
                    DragEvent.ACTION_DRAG_ENTERED -> {
                        view.setBackgroundColor(Color.LTGRAY)
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> {
                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                        view.setBackgroundColor(Color.TRANSPARENT)
                    }
                    DragEvent.ACTION_DROP -> {
                        view.setBackgroundColor(Color.TRANSPARENT)

                        // A missing intent or extra yields 0, and the check below ignores ids of 0
                        // or less, so such a drop changes nothing.
                        val id = event.clipData.getItemAt(0).intent?.getIntExtra("depotEntryId", 0) ?: 0
                        if (id > 0) {
                            // Entries of type DEPOT_EXTERN go through removeDepotEntry on an IO
                            // coroutine. All other types go straight to depotManager.remove on the
                            // calling thread.
                            fragment.depotManager.findById(id)?.also {
                                if(it.depotType == DepotType.DEPOT_EXTERN) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        fragment.removeDepotEntry(it)
                                    }
                                } else {
                                    fragment.depotManager.remove(it)
                                }
                            }
                        }
                    }
                    DragEvent.ACTION_DRAG_ENDED -> {
                        // This runs whether or not the drop landed on this view.
                        fragment.unregisterDragListener()
                    }
                }
                return true
            }
            2 -> {
                val fragment = (target as DepotOverviewAdapter2).fragment
                // A null clip description gives an empty label, so such drags are treated like any
                // other non-header drag.
                val label = event.clipDescription?.label ?: ""

                // Header drags get false on every event. For them the fab never shows and
                // unregisterDragListener is not called here.
                if (label == "#HEADER") {
                    return false
                }

                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        // Checking the flag under the fragment lock means the button is shown as
                        // the drop target only once per drag, while dragListening is still false.
                        synchronized(fragment) {
                            if(!fragment.dragListening) {
                                fragment.dragListening = true

                                // The cast needs a NavigationBaseActivity host; a detached
                                // fragment or a different host throws here.
                                AnimationFlags.showFab((fragment.activity as NavigationBaseActivity).getBinding().fab, fragment)
                            }
                        }
                    }
                    // A false return reports the drop as not consumed, and ACTION_DRAG_ENDED then
                    // carries that result.
                    DragEvent.ACTION_DROP -> {
                        return false
                    }
                    DragEvent.ACTION_DRAG_ENDED -> {
                        fragment.unregisterDragListener()
                    }
                    DragEvent.ACTION_DRAG_ENTERED -> {}
                    DragEvent.ACTION_DRAG_EXITED -> {}
                    DragEvent.ACTION_DRAG_LOCATION -> {}
                    else -> {
                        Timber.tag("DragDrop Example")
                        Timber.e("Unknown action type received by View.OnDragListener.")
                        return false
                    }
                }

                return true
            }
            else -> {
                // Unlike kind 1, every found entry is removed through removeDepotEntry on an IO
                // coroutine, whatever its depot type.
                val fragment = target as DepotCustomSecuritiesOverviewFragment
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                    }
                    DragEvent.ACTION_DRAG_ENTERED -> {
                        view.setBackgroundColor(Color.LTGRAY)
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> {
                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                        view.setBackgroundColor(Color.TRANSPARENT)
                    }
                    DragEvent.ACTION_DROP -> {
                        view.setBackgroundColor(Color.TRANSPARENT)

                        val id = event.clipData.getItemAt(0).intent?.getIntExtra("depotEntryId", 0) ?: 0
                        if (id > 0) {
                            fragment.depotManager.findById(id)?.also {
                                CoroutineScope(Dispatchers.IO).launch {
                                    fragment.removeDepotEntry(it)
                                }
                            }
                        }
                    }
                    DragEvent.ACTION_DRAG_ENDED -> {
                        fragment.unregisterDragListener()
                    }
                }
                return true
            }
        }
    }
}
