/*
 * Measures one widget; the request carries the asked sizes and the measured results.
 */
package layoutmeasurer

import layoutcore.LayoutWidget
import layoutmeasure.MeasureRequest

/** ConstraintLayout's BasicMeasure.Measurer. */
interface ChildMeasurer {
    fun measure(widget: LayoutWidget, measure: MeasureRequest)
}
