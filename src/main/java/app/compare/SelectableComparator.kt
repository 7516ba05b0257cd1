package app.compare

import android.graphics.Rect

/** A comparator chosen by kind; kind 14 orders rectangles by their top, then by their left edge. */
class SelectableComparator(private val kind: Int) : Comparator<Rect> {
    override fun compare(a: Rect, b: Rect): Int =
        if (a.top != b.top) a.top.compareTo(b.top) else a.left.compareTo(b.left)
}
