/*
 * Bottom sheet that shows the chart settings stored in the user's preferences. onCreateView
 * inflates the binding and takes the view model from the activity. onViewCreated then calls
 * setupView, which needs that view model. setupView sets the chart type option, the period and
 * trend spinners and three toggles. It reads the plain keys, or their "_fullscreen" variants when
 * miniscreen is true. Submitting is delegated to ChartControlsClickListener.
 */
package chartsettings

import app.account.AuthViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.chart.ChartType
import app.ui.binding.SettingsFormBinding
import de.oblefen.net.R
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import app.newsfeed.ChartControlsClickListener
import extensions.getDepotViewModel

/**
 * miniscreen picks the key set and is also passed to getChartPeriod and getChartTrend.
 */
class ChartSettingsFragment(private val miniscreen: Boolean = false) : BaseDepotBottomSheetFragment<SettingsFormBinding>() {
    /**
     * Non-null only after onCreateView. Writing through binding resets it to null.
     */
    var settingsBinding: SettingsFormBinding? = null

    /** The mode ChartControlsClickListener stores the settings under. */
    @JvmField
    val fullscreen = miniscreen

    override lateinit var viewModel: AuthViewModel

    override var binding: SettingsFormBinding?
        get() = settingsBinding
        set(value) {
            // always clears the binding
            settingsBinding = null
        }

    override val assetName: String = resourcesUtil.getString(R.string.untracked_chart)

    override val shouldTrack: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (SettingsFormBinding.inflate(
        inflater,
        container,
        false
    ).also {
        it.setFragment(this)
        settingsBinding = it
        // With no activity, viewModel stays unset, and setupView would then throw when it reads
        // it.
        activity?.let { viewModel = it.getDepotViewModel() }
    }).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (settingsBinding != null) {
            // fails early if the view model was never set
            viewModel
        }

        setupView()
    }

    override fun setupView() {
        super.setupView()
        val userManager = viewModel.userManager
        // Example: miniscreen true reads "pref_key_chart_type_fullscreen". A missing key yields
        // "LineChart", and a stored name that is not a ChartType constant makes valueOf throw.
        // Ordinal 0 checks optionFirst and 1 checks optionSecond. Any other ordinal leaves both
        // unchanged.
        val chartTypeKey = if (miniscreen) "pref_key_chart_type_fullscreen" else "pref_key_chart_type"
        when (ChartType.valueOf(userManager.preferences.getString(chartTypeKey, "LineChart")).ordinal) {
            0 -> settingsBinding?.optionFirst?.isChecked = true
            1 -> settingsBinding?.optionSecond?.isChecked = true
        }

        // Without a context, neither spinner is set up. Each spinner's selected position is the
        // enum ordinal, so the array entries must follow the enum's constant order.
        context?.let { cx ->
            val adapterSpinnerPeriod = ArrayAdapter.createFromResource(
                cx,
                R.array.chart_period,
                R.layout.item_chart_spinner
            )
            adapterSpinnerPeriod.setDropDownViewResource(R.layout.item_chart_spinner_drop)
            settingsBinding?.firstSpinner?.adapter = adapterSpinnerPeriod
            settingsBinding?.firstSpinner?.setSelection(
                viewModel.userManager.getChartPeriod(miniscreen).ordinal
            )

            val adapterSpinnerTrend = ArrayAdapter.createFromResource(
                cx,
                R.array.chart_trend,
                R.layout.item_chart_spinner
            )
            adapterSpinnerTrend.setDropDownViewResource(R.layout.item_chart_spinner_drop)
            settingsBinding?.secondSpinner?.adapter = adapterSpinnerTrend
            settingsBinding?.secondSpinner?.setSelection(
                viewModel.userManager.getChartTrend(miniscreen).ordinal
            )
        }

        // Absent keys default to false. The keys map min/max to toggleFirst, volume to toggleThird
        // and performance to toggleSecond.
        settingsBinding?.toggleFirst?.isChecked = viewModel.userManager.preferences.getBoolean(
            if (miniscreen) "pref_key_chart_show_min_max_fullscreen" else "pref_key_chart_show_min_max",
            false
        )

        settingsBinding?.toggleThird?.isChecked = viewModel.userManager.preferences.getBoolean(
            if (miniscreen) "pref_key_chart_show_volume_fullscreen" else "pref_key_chart_show_volume",
            false
        )

        settingsBinding?.toggleSecond?.isChecked = viewModel.userManager.preferences.getBoolean(
            if (miniscreen) "pref_key_chart_show_performance_fullscreen" else "pref_key_chart_show_performance",
            false
        )

        // Saving is handled by the listener, which receives this fragment.
        settingsBinding?.submitButton?.setOnClickListener(ChartControlsClickListener(this, 1))
    }

    companion object {
        /** Set when the settings were submitted; the chart screens reload once and clear it. */
        @JvmField
        var defaultFullscreen = false
    }
}
