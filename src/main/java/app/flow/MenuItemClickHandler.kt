/*
 * Menu item listener for the instrument detail screen, where the constructor used picks the
 * action: (activity, fragment) opens a push alert sheet for the instrument, and (fragment,
 * activity) opens the instrument's link or, when it is empty, runs websiteSnapshotLinkCoroutine.
 * Both branches cast the fragment to MainDetailInstrumentFragment and report the click as handled.
 */
package app.flow

import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.util3.BaseEncoder
import de.oblefen.net.ui.activity.MainActivity
import instrument.detail.MainDetailInstrumentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuItemClickHandler private constructor(
    private val kind: Int,
    private val fragment: Fragment,
    private val activity: MainActivity
) : MenuItem.OnMenuItemClickListener {

    /**
     * Only the argument order tells the two constructors apart; this one sets kind 0 and the other
     * kind 1.
     */
    constructor(activity: MainActivity, fragment: Fragment) : this(0, fragment, activity)

    constructor(fragment: Fragment, activity: MainActivity) : this(1, fragment, activity)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // The live instrumentData base data is used when present, else the fragment's
                // required instrument.
                val instrument = (fragment as MainDetailInstrumentFragment).let {
                    it.instrumentData.getValue()?.baseData
                    ?: it.requireInstrument().baseData
                }
                activity.showPushAlertSheet(instrument)
                return true
            }
            else -> {
                val info = (fragment as MainDetailInstrumentFragment).getInstrumentInfo()
                if (info.link.length > 0) {
                    // Opens the link exactly as given.
                    val link = info.link
                    BaseEncoder.openUrl(activity, link, 0L)
                } else {
                    // The lookup runs on the IO dispatcher in a fresh scope created for each tap.
                    CoroutineScope(Dispatchers.IO).launch {
                        websiteSnapshotLinkCoroutine(activity, fragment)
                    }
                }
                return true
            }
        }
    }
}
