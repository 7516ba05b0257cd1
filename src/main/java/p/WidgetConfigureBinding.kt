package p

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the market overview widget's configuration screen (layout
 * activity_market_overview_widget_configure): the save button and one switch per instrument group.
 * kind is the value the activity passes; it names this layout.
 */
class WidgetConfigureBinding(
    private val rootLayout: LinearLayout,
    val saveButton: View,
    val topSwitch: View,
    val indizesSwitch: View,
    val cryptoSwitch: View,
    val commoditiesSwitch: View,
    val forexSwitch: View,
    private val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout
}
