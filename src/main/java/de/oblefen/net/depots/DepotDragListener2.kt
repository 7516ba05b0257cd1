/*
 * Reorders depots by drag and drop. A listener built with type 0 moves depot headers, and any
 * other type moves single depot entries. Each branch accepts only drags whose clip label fits its
 * kind and highlights the view under the drag. On a drop it rebuilds the ordered list from the
 * manager reached through fragment.listener, commits the list and refreshes the depots. Both
 * reorders run inside synchronized on that listener, which entry listeners also use for the shared
 * isDragStarted flag.
 */
package de.oblefen.net.depots

import android.graphics.Color
import android.util.Log
import android.view.DragEvent
import android.view.View
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotManager
import extensions.onDepotDragStarted
import logging.AppLog

// Drag and drop of depot headers (type 0) and depot entries (other types)
class DepotDragListener2(private val fragment: DepotListAdapter, private val type: Int) : View.OnDragListener {

    override fun onDrag(v: View, event: DragEvent): Boolean {
        when (type) {
            0 -> {
                // A missing clip description counts as an empty label and is rejected; header
                // drags are recognised only by the "#HEADER" label.
                val str = event.clipDescription?.label ?: ""
                if (str != "#HEADER") return false
                when (event.action) {
                    DragEvent.ACTION_DROP -> {
                        v.setBackgroundColor(Color.TRANSPARENT)
                        // The first clip item's text must be a DepotType name, because valueOf
                        // throws on anything else. The target view's tag must hold a DepotType.
                        val from = DepotType.valueOf(event.clipData.getItemAt(0).text.toString())
                        val to = v.tag as DepotType
                        val listener = fragment.listener
                        synchronized(listener) {
                            val depotEntries =
                                listener.depotManager.getDepotHeaderSortList().toMutableList()
                            // Positions are taken before the removal, so moving A from 0 to 2 in
                            // [A,B,C] removes it, giving [B,C], then inserts at 2, giving [B,C,A].
                            // A header dragged down lands after its target, and one dragged up
                            // lands before it.
                            val fromPos: Int = depotEntries.indexOf(from)
                            val toPos: Int = depotEntries.indexOf(to)
                            depotEntries.removeAt(fromPos)
                            depotEntries.add(toPos, from)
                            listener.depotManager.commitDepotHeaderSortList(depotEntries)
                            listener.refreshDepots(false)
                        }
                    }

                    DragEvent.ACTION_DRAG_ENTERED -> {
                        v.setBackgroundColor(Color.LTGRAY)
                    }

                    DragEvent.ACTION_DRAG_EXITED -> {
                        v.setBackgroundColor(Color.TRANSPARENT)
                    }

                    DragEvent.ACTION_DRAG_STARTED -> {
                    }

                    DragEvent.ACTION_DRAG_LOCATION -> {
                    }

                    DragEvent.ACTION_DRAG_ENDED -> {
                    }

                    else -> {
                        // An unknown action type was received.
                        AppLog.e("DragDrop Example", "Unknown action type received by View.OnDragListener.")
                        return false
                    }
                }
                // Returning true for the handled actions keeps this view receiving the rest of the
                // drag's events.
                return true
            }

            else -> {
                val str = event.clipDescription?.label ?: ""
                // Entry listeners reject header drags, so a header can never be dropped among
                // entries.
                if (str == "#HEADER") return false
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        val listener = fragment.listener
                        synchronized(listener) {
                            // Every entry view gets ACTION_DRAG_STARTED for the same drag, so the
                            // shared flag lets onDepotDragStarted run only once until the flag is
                            // cleared.
                            if (!listener.isDragStarted) {
                                listener.isDragStarted = true
                                val activity = listener.activity as NavigationBaseActivity
                                onDepotDragStarted(activity.binding.navigationBar, listener)
                            }
                        }
                    }

                    DragEvent.ACTION_DRAG_LOCATION -> {
                    }

                    DragEvent.ACTION_DROP -> {
                        v.setBackgroundColor(Color.TRANSPARENT)
                        // An entry drag is labelled with its depot type name, so a drop reorders
                        // only when the target entry has the same depot type; an entry with no
                        // type matches only an empty label.
                        val draggedLabel = event.clipDescription.label
                        val entry = v.tag
                        if (entry is DepotManager.DepotEntry) {
                            val depotTypeName = entry.depotType?.name ?: ""
                            if (draggedLabel == depotTypeName) {
                                // The dragged entry's id travels as an Intent extra, and a missing
                                // extra reads as 0.
                                val draggedId = event.clipData.getItemAt(0).intent.getIntExtra("depotEntryId", 0)
                                val listener = fragment.listener
                                val targetId = entry.id
                                synchronized(listener) {
                                    val depotEntries = listener.depotManager.getAll().toMutableList()
                                    val fromPos = depotEntries.indexOfFirst { it.id == draggedId }
                                    val toPos = depotEntries.indexOfFirst { it.id == targetId }
                                    // If either id is not in the manager's list, nothing is
                                    // committed. Otherwise the move follows the same
                                    // remove-then-insert rule as for headers.
                                    if (fromPos != -1 && toPos != -1) {
                                        val moved = depotEntries[fromPos]
                                        depotEntries.removeAt(fromPos)
                                        depotEntries.add(toPos, moved)
                                        listener.depotManager.commit(depotEntries)
                                        listener.refreshDepots(false)
                                    }
                                }
                            }
                        }
                        // The drop returns false on every path, which is the result
                        // ACTION_DRAG_ENDED later reports through getResult.
                        return false
                    }

                    DragEvent.ACTION_DRAG_ENDED -> {
                        // Every entry view receives this event, so onDragEnded is called once for
                        // each of them.
                        fragment.listener.onDragEnded()
                    }

                    DragEvent.ACTION_DRAG_ENTERED -> {
                        val draggedLabel = event.clipDescription.label
                        val entry = v.tag
                        if (entry is DepotManager.DepotEntry) {
                            val depotTypeName = entry.depotType?.name ?: ""
                            // Only a valid target is highlighted, using the same type-name rule as
                            // the drop.
                            if (draggedLabel == depotTypeName) {
                                v.setBackgroundColor(Color.LTGRAY)
                            }
                        }
                    }

                    DragEvent.ACTION_DRAG_EXITED -> {
                        v.setBackgroundColor(Color.TRANSPARENT)
                    }

                    else -> {
                        // An unknown action type was received.
                        Log.e("DragDrop Example", "Unknown action type received by View.OnDragListener.")
                        return false
                    }
                }
                return true
            }
        }
    }
}
