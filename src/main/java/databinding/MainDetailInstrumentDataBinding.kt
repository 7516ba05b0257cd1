package databinding

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

/** View binding of the instrument detail host: the root, the tabs' pager (secondary) and the tab bar. */
class MainDetailInstrumentDataBinding(val root: LinearLayout, val secondary: View, val tabs: TabLayout)
