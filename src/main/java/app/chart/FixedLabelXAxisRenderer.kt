package app.chart

import android.graphics.Canvas
import D2.m_2
import E2.d_2
import E2.g_2
import E2.i_2

/**
 * Draws x-axis labels at the fixed positions in values instead of computed ones.
 */
class FixedLabelXAxisRenderer(
    viewPortHandler: i_2,
    xAxis: w2.i_2,
    trans: g_2,
    private val values: FloatArray
) : m_2(viewPortHandler, xAxis, trans) {

    override fun Y1(min: Float, max: Float) {
        // Intentionally empty so the fixed label values are not recomputed
    }

    override fun Z1(c: Canvas, fixedPosition: Float, pts: d_2) {
        // Use the fixed label values
        h.k = values
        // The label count must match the array, so both are set from values on every pass.
        h.l = values.size
        super.Z1(c, fixedPosition, pts)
    }

    override fun a2(c: Canvas) {
        // Use the fixed label values
        h.k = values
        h.l = values.size
        super.a2(c)
    }
}
