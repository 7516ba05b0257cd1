package ui.span

import android.graphics.drawable.Drawable

/** An image span whose drawable fades in: the drawable and its current alpha (0..1). */
interface ImageSpanCallback {
    val drawable: Drawable
    var currentAlpha: Float
}
