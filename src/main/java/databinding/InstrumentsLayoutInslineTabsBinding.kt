package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import de.oblefen.net.R
import de.oblefen.net.ui.tabs.TabsContainer

/**
 * The inline tab row of the overview and news lists (layout_tabs): the
 * TabsContainer and the chip group under it, in a horizontal scroller.
 */
class InstrumentsLayoutInslineTabsBinding private constructor(private val rootView: TabsContainer) : ViewBinding {
    val tabsContainer: TabsContainer get() = rootView
    val chipsLayout: ChipGroup = rootView.findViewById(R.id.tabs_chip_container)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InstrumentsLayoutInslineTabsBinding {
            val view = inflater.inflate(R.layout.layout_tabs, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): InstrumentsLayoutInslineTabsBinding = InstrumentsLayoutInslineTabsBinding(view as TabsContainer)
    }
}
