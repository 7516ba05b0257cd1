/*
 * Shows a bottom sheet with one row per entry in options, and each row's click goes to a
 * ClickHandler given the option and this fragment. options, subtitle and instrument are read only
 * in onCreateView, so they must be set before the view is built. The detail line shows the
 * instrument name, falling back to the subtitle and then to an empty string. A non-empty subtitle
 * switches the value text to the large size.
 */
package de.oblefen.net.depots

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DetailRowBinding2
import binding.ViewDetailTextBinding2
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotInstrument
import app.click.ClickHandler
import base.viewmodel.SnackBarViewModel

class OptionsBottomSheetFragment2 : BaseDepotBottomSheetFragment<DetailRowBinding2>() {

    lateinit var requestKey: String
    var options: List<String> = emptyList()
    var subtitle: String? = null
    var instrument: DepotInstrument? = null
    var depotId: Int = 0

    /**
     * With requestKey "x" the name is "x_" plus the options label; before requestKey is set, it is
     * the label alone.
     */
    override val assetName: String get() = if (this::requestKey.isInitialized) {
        "${requestKey}_${resourcesUtil.getString(R.string.override_asset_options)}"
    } else {
        resourcesUtil.getString(R.string.override_asset_options)
    }
    /**
     * This is read once when the instrument is constructed, so later remote config changes leave
     * an existing sheet unchanged.
     */
    override val shouldTrack: Boolean = firebaseUtil.remoteConfig
        .getBoolean("bottom_sheet_tracking_enabled")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        with(DetailRowBinding2.inflate(inflater, container, false)) {
            for (option in options) {
                optionsLayout.addView(ViewDetailTextBinding2.inflate(inflater, optionsLayout, false).apply {
                    setText(option)
                    // The sheet's own detail text is set inside each row's apply, so it is
                    // rewritten once per option with the same value.
                    this@with.setDetail(instrument?.name ?: subtitle ?: "")
                    subtitle?.let {
                        if (it.isNotEmpty()) {
                            this@with.valueView.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.detail_big_text_size)
                            )
                        }
                    }

                    root.setOnClickListener(
                        ClickHandler(24, option, this@OptionsBottomSheetFragment2))
                }.root)
            }

            return root
        }
    }

    /**
     * Reads always give null and writes are dropped; the inflated binding is used only inside
     * onCreateView.
     */
    override var binding: DetailRowBinding2?
        get() = null
        set(value) {}

    override val viewModel: SnackBarViewModel? = null
}
