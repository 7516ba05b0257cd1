package app.view

import android.view.View
import android.view.ViewGroup
import app.layout.ViewGroupChildIterator
import Cd.ViewSequence

class ViewGroupWalker(private val view: View) {
    // Yields the view itself first, then everything reachable below it.
    suspend fun SequenceScope<View>.walk() {
        yield(view)
        if (view is ViewGroup) {
            // Only a ViewGroup has children, so a plain View ends the walk after yielding itself.
            yieldAll(ViewGroupChildIterator(ViewSequence(view, 1)))
        }
    }
}
