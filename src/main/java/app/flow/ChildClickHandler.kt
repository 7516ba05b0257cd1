/*
 * Routes a tap on an expandable list child to the host's menu handling, using the child in the
 * tapped group whose id matches the row id.
 */
package app.flow

import android.view.View
import android.widget.ExpandableListView
import app.ads.list.ExpandableItemAdapter

class ChildClickHandler(
    private val adapter: ExpandableItemAdapter,
    private val host: BaseMainActivity
) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // The Long row id is cut to Int for the match; no match returns false, so the click counts
        // as unhandled.
        val item = adapter.groups.get(groupPosition).children
            ?.firstOrNull { it.id == id.toInt() } ?: return false
        return host.handleMenuSelection(item)
    }
}
