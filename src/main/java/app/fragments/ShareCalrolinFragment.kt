/*
 * Configures the share detail screen's toolbar, status bar and tab footer, and counts how often an
 * instrument screen has been opened. Its onResume reloads data once whenever the chart settings
 * have set a static fullscreen flag.
 */
package app.fragments

import de.oblefen.net.R

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.LiveData
import app.actions.ActionInvoker
import app.base.ChartFragment
import app.base.ScreenTrackable
import chartsettings.ChartSettingsFragment
import de.oblefen.net.data.local.room.entity.Instrument

class ShareCalrolinFragment : CommonShareCalrolinFragment(), ChartFragment, ScreenTrackable {

    /**
     * Looks up the tab layout in the host activity on each call. footerAction hands out this
     * supplier itself, so the lookup waits until the caller invokes it.
     */
    private val tabSupplier: () -> TabLayout = { requireActivity().findViewById(R.id.tabs) }

    override fun updateInstrumentView(instrument: Instrument) {
        super.updateInstrumentView(instrument)
        updateVisibleView { ActionInvoker(10, this, instrument)() }
    }

    override fun toolbarColor() = R.color.black_opaque_90

    override fun statusBarColor() = R.color.black_opaque_90

    override fun navigationIcon() = R.drawable.ic_stock

    override fun toolbarGradientColor() = 2131100687

    override fun isNavigationVisible() = true

    override fun isCollapsible() = false

    override fun footerAction(): () -> TabLayout = tabSupplier

    override fun toolbarData(): LiveData<*> = state

    override fun secondaryGradientColor(): Int? = null

    override fun tag() = "ShareCalrolinFragment"

    override fun onResume() {
        super.onResume()
        if (ChartSettingsFragment.defaultFullscreen) {
            // The flag is cleared before loading, so later resumes do not reload again.
            ChartSettingsFragment.defaultFullscreen = false
            loadData(false)
        }
    }

    override fun emptyValue() = "-"

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        onHiddenChanged(false)
        // Reads the stored count with a default of 0 and writes it back plus one, so the first
        // view stores 1.
        preferencesUtil.putInt(1 + preferencesUtil.getInt("pref_key_times_instrument_viewed", 0), "pref_key_times_instrument_viewed")
    }
}
