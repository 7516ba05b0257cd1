/*
 * Holds a widget's size, its lower bounds and its baseline. The setters keep width and height at
 * or above the current minimums, and setting the baseline distance also sets hasBaseline.
 */
package layoutcore

/** ConstraintLayout's ConstraintWidget: size, minimums, dimension behaviours, ratio and baseline. */
open class LayoutWidget {
    @JvmField var minWidth = 0
    @JvmField var minHeight = 0
    @JvmField val dimensionBehaviors = IntArray(2)
    @JvmField var dimensionRatio = 0f
    @JvmField val matchConstraintDefaults = IntArray(2)
    @JvmField var hasBaseline = false
    private var width = 0
    private var height = 0
    private var baselineDistance = 0

    fun getWidth(): Int = width

    fun getHeight(): Int = height

    fun setWidth(width: Int) {
        // With minWidth 50, setWidth(30) stores 50 and setWidth(80) stores 80. A later change to
        // minWidth leaves the stored width as it is.
        this.width = if (width < minWidth) minWidth else width
    }

    fun setHeight(height: Int) {
        this.height = if (height < minHeight) minHeight else height
    }

    fun setBaselineDistance(distance: Int) {
        baselineDistance = distance
        // A distance of zero or less marks the widget as having no baseline.
        hasBaseline = distance > 0
    }
}
