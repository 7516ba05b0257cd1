/*
 * Supplies a two-level list from groups, where each group has an optional children list that is
 * read by position. Group ids come from the model, and a missing child or child id gives 0. A row
 * is inflated from a drawer layout only when no view is passed in for reuse. Each freshly inflated
 * row is checked for its required child views before it is used. findGroupById searches groups one
 * by one.
 */
package app.ads.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.flow.BaseMainActivity
import app.flow.ExpandableGroup
import de.oblefen.net.R

class ExpandableItemAdapter(
    val context: BaseMainActivity,
    val groups: ArrayList<ExpandableGroup>
) : BaseExpandableListAdapter() {
    /**
     * Returns the first group with a matching id, or null if none matches; duplicate ids resolve
     * to the earliest position.
     */
    fun findGroupById(groupId: Int): ExpandableGroup? {
        return groups.find { it.id == groupId }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        // A group with a null children list returns null here, but an out-of-range childPosition
        // still throws from the list.
        return groups[groupPosition].children?.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Falls back to 0 when the children list, the child or its id is null.
        return groups[groupPosition].children?.get(childPosition)?.id?.toLong() ?: 0
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?, parent: ViewGroup): View {
        val child = groups[groupPosition].children?.get(childPosition)
        // A new row is inflated only when no view can be reused
        val rootView = view ?: LayoutInflater.from(context).inflate(R.layout.drawer_child_item, parent, false).run {
            // Throws a NullPointerException that names the resource if this required view is
            // missing from a freshly inflated row.
            if (ViewBindings.findChildViewById<TextView>(this, 2131362974) == null) {
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362974))
            }
            // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
            this as ConstraintLayout
        }
        // A reused view skips the check above, so it must come from the same layout.
        rootView.findViewById<TextView>(R.id.drawer_child_text).text = child?.name
        return rootView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null children list counts as zero children, which also hides the expand indicator in
        // getGroupView.
        return groups[groupPosition].children?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groups[groupPosition].id.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup?): View {
        val group = groups[groupPosition]
        // A new row is inflated only when no view can be reused
        val rootView = view ?: LayoutInflater.from(context).inflate(R.layout.drawer_group_item, parent, false).run {
            // Checks the three required views in order and reports only the first one that is
            // missing.
            val missingId = when {
                ViewBindings.findChildViewById<ImageView>(this, 2131362323) == null -> 2131362323
                ViewBindings.findChildViewById<ImageView>(this, 2131362324) == null -> 2131362324
                ViewBindings.findChildViewById<TextView>(this, 2131362326) == null -> 2131362326
                else -> null
            }
            if (missingId != null) {
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            }
            this as ConstraintLayout
        }
        val textView = rootView.findViewById<TextView>(R.id.drawer_group_text)
        val icon = rootView.findViewById<ImageView>(R.id.drawer_group_icon)
        val more = rootView.findViewById<ImageView>(R.id.drawer_group_more)
        textView.text = group.name
        // A group without an icon hides the image view.
        icon.visibility = if (group.icon != null) View.VISIBLE else View.GONE
        icon.setImageDrawable(group.icon)
        // For example, children null gives count 0, so the indicator is GONE; with three children
        // it is VISIBLE.
        more.visibility = if (getChildrenCount(groupPosition) > 0) View.VISIBLE else View.GONE
        more.setImageResource(if (isExpanded) 2131231320 else 2131231333)
        return rootView
    }

    override fun hasStableIds(): Boolean {
        // Returning false tells the list that an id may not stay with the same item when the data
        // changes.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
