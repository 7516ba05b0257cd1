package holders

import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import de.oblefen.net.chart.mpandroidchart.FinnetChartView

/** View binding of the full-screen chart (built by FullChartActivity.onCreate): the chart, its period chips and buttons. */
class SettingsHolder(
    @JvmField val root: ConstraintLayout,
    @JvmField val chart: FinnetChartView,
    @JvmField val chipGroup: ChipGroup,
    @JvmField val layout: LinearLayout,
    @JvmField val layout2: LinearLayout,
    @JvmField val scrollView: HorizontalScrollView,
    @JvmField val button: ImageButton,
    @JvmField val button1: ImageButton,
    @JvmField val button2: ImageButton,
) {
    /** The chart under the name the chart reload uses. */
    val chartView: FinnetChartView get() = chart
}
