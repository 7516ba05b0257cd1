/*
 * Draws the drag shadow as a light gray rectangle the size of the dragged view, held at its
 * center, in place of an image of the view itself.
 */
package de.oblefen.net.depots

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.View

class DepotDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {

    private val shadowDrawable = ColorDrawable(Color.LTGRAY)

    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        val width = view.width
        val height = view.height

        shadowDrawable.setBounds(0, 0, width, height)
        size.set(width, height)
        // A 200×80 view gives a 200×80 shadow held at (100,40); integer division rounds odd sizes
        // down.
        touch.set(width / 2, height / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        shadowDrawable.draw(canvas)
    }
}
