/*
 * Exposes a ViewGroup's direct children as a Sequence, and each iterator() call starts a new pass
 * at index 0.
 */
package Cd

import android.view.View
import android.view.ViewGroup

/** androidx.core's ViewGroup.children (kind 1): the group's direct children in order. */
class ViewSequence(private val group: ViewGroup, private val kind: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> = object : Iterator<View> {
        private var index = 0
        override fun hasNext(): Boolean = index < group.childCount
        // Calling next past the end gets null from getChildAt and throws.
        override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }
}
