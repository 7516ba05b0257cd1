/*
 * Walks a view tree in preorder, keeping a stack of the sibling iterators it paused while
 * descending.
 */
package app.layout

import Cd.ViewSequence
import android.view.View
import android.view.ViewGroup

/**
 * androidx.core's TreeIterator over views: every view of children and, depth first, everything
 * below each of them.
 */
class ViewGroupChildIterator(children: Sequence<View>) : Iterator<View> {
    private val stack = ArrayList<Iterator<View>>()
    private var iterator: Iterator<View> = children.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): View {
        val item = iterator.next()
        val childIterator = (item as? ViewGroup)?.let { ViewSequence(it, 1).iterator() }
        if (childIterator != null && childIterator.hasNext()) {
            stack.add(iterator)
            iterator = childIterator
        } else {
            // Exhausted levels are popped at once, so hasNext stays true exactly while a view
            // remains. For example, once leaf B ends group G, the outer iterator resumes at G's
            // next sibling.
            while (!iterator.hasNext() && stack.isNotEmpty()) {
                iterator = stack.removeAt(stack.lastIndex)
            }
        }
        return item
    }
}
