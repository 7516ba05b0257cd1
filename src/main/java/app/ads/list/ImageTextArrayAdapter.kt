/*
 * Wraps ArrayAdapter with two behaviours, chosen by the constructor that is used: a List sets mode
 * 0 and an Array sets mode 1. In mode 1 each item id is its position, and the ids are reported as
 * stable. In mode 0 the ids come from ArrayAdapter, and getView switches each row between showing
 * its image and showing its text.
 */
package app.ads.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import de.oblefen.net.R

class ImageTextArrayAdapter : ArrayAdapter<Any> {
    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: List<Any>) : super(
        context,
        resource,
        textViewResourceId,
        objects
    ) {
        this.mode = 0
    }

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<Any>) : super(
        context,
        resource,
        textViewResourceId,
        objects
    ) {
        this.mode = 1
    }

    // 0: list-backed adapter with sponsored marker, 1: array-backed adapter with stable ids
    val mode: Int

    override fun getItemId(position: Int): Long {
        return when (mode) {
            // The position is used as the id, so item 3 gets id 3.
            1 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun hasStableIds(): Boolean {
        return when (mode) {
            1 -> true
            else -> super.hasStableIds()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (mode) {
            0 -> {
                val rootView = super.getView(position, convertView, parent)
                // In mode 0 each item must be a String or null; any other type throws
                // ClassCastException here.
                val title = getItem(position) as String?
                if (title != null && title.contains(rootView.resources.getString(R.string.news_sponsored))) {
                    rootView.findViewById<ImageView>(R.id.listItemImage).visibility = View.VISIBLE
                    rootView.findViewById<TextView>(R.id.listItemText).visibility = View.GONE

                } else {
                    rootView.findViewById<ImageView>(R.id.listItemImage).visibility = View.GONE
                    rootView.findViewById<TextView>(R.id.listItemText).visibility = View.VISIBLE
                }
                rootView
            }

            else -> super.getView(position, convertView, parent)
        }
    }
}
