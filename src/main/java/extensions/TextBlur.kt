package extensions

import android.graphics.BlurMaskFilter
import android.view.View
import android.widget.TextView

/** Blurs the text while [blurred] (values the user chose to hide), plain otherwise. */
fun TextView.setBlurred(blurred: Boolean) {
    if (blurred) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint.maskFilter = BlurMaskFilter(textSize / 3, BlurMaskFilter.Blur.NORMAL)
    } else {
        paint.maskFilter = null
        setLayerType(View.LAYER_TYPE_NONE, null)
    }
    invalidate()
}
