/*
 * Bottom sheet that lays out option strings as rows of up to three buttons under an instrument
 * title. The caller fills the public fields before the view is created. onCreateView groups the
 * options into rows and inflates one button group per non-empty row. Background colors and icons
 * come from counters shared across all rows. Each button's listener receives its row's list and
 * its slot in that row. The binding and viewModel overrides always return null, so the view is
 * built entirely here.
 */
package de.oblefen.net.depots

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonGroupBinding
import app.ui.binding.DetailRowBinding2
import app.ui.binding.TextRowBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotInstrument
import viewmodel.BaseViewModel

class OptionsBottomSheetFragment : BaseDepotBottomSheetFragment<DetailRowBinding2>() {

    /**
     * These fields are read in onCreateView and must be set before it runs; with null options the
     * sheet shows only the title row.
     */
    var title: String? = null
    var options: ArrayList<String>? = null
    var backgroundColors: ArrayList<Int>? = null
    var icons: ArrayList<Drawable>? = null
    var instrumentName: String? = null
    var instrument: DepotInstrument? = null
    var selectedPosition = 0
    var depotId = 0
    override val assetName: String = resourcesUtil.getString(R.string.asset_name_depoteintrag) + "_OptionsBottomSheetFragment"
    /**
     * Read once, when the fragment is constructed.
     */
    override val shouldTrack: Boolean = firebaseUtil.remoteConfig.getBoolean("bottom_sheet_tracking_enabled")
    override val viewModel: BaseViewModel?
        get() = null
    /**
     * The getter always returns null and the setter discards its value, so the base class never
     * holds a binding.
     */
    override var binding: DetailRowBinding2?
        get() = null
        set(value) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingEl = TextRowBinding.inflate(inflater, container, false)
        // Split the options into rows of up to three buttons
        val buttons = mutableListOf<MutableList<String>>(mutableListOf())
        // Trace with options a to g: row 0 gets a, b, c; row 1 gets d, e, f; row 2 gets g. After
        // every third option a new row is appended, because index i equals the list size. So six
        // options leave a trailing empty row, which the loop below skips.
        var i = 0
        options?.forEachIndexed { index: Int, str ->
            if ((index + 1) % 3 == 0) {
                buttons[i].add(str)
                i++
                buttons.add(i, mutableListOf())
            } else buttons[i].add(str)
        }
        // These counters continue across rows rather than restarting per row. With two colors and
        // options a to e, the colors used are 0, 1, 0 for the first row and 1, 0 for the second.
        var backgroundColorIndex = 0
        var iconIndex = 0
        buttons.forEach { buttonList ->
            if (buttonList.isEmpty()) return@forEach
            // Colors and icons wrap to index 0 when the index equals the list size; each lookup
            // also wraps by the list size. With null lists the check never matches and
            // no color or icon is applied.
            if (backgroundColorIndex == backgroundColors?.size) backgroundColorIndex = 0
            if (iconIndex == icons?.size) iconIndex = 0
            bindingEl.rowLayout.addView(
                ButtonGroupBinding.inflate(inflater, bindingEl.rowLayout, false).apply {
                    if (buttonList.isNotEmpty()) {
                        primaryLabel = buttonList[0]
                        // Set again on every row with the same value. The instrument's name wins
                        // over instrumentName.
                        bindingEl.text = instrument?.name ?: instrumentName ?: ""
                        if (!instrumentName.isNullOrEmpty()) {
                            // The larger font depends only on instrumentName, even when the
                            // displayed text comes from instrument.
                            bindingEl.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.primary_font_size))
                        }
                        backgroundColors?.also {
                            firstButton.setBackgroundColor(it[backgroundColorIndex % it.size])
                            backgroundColorIndex++
                        }
                        icons?.also {
                            firstButton.icon = it[iconIndex % it.size]
                            iconIndex++
                        }
                        // Each listener gets its own row's list and the button's slot in it (0, 1
                        // or 2).
                        firstButton.setOnClickListener(SwipeEditOptionClickListener(buttonList, this@OptionsBottomSheetFragment, 0))
                    } else firstButton.visibility = View.GONE

                    // Slots beyond the row's size are hidden, so the row holding g shows only its
                    // first button.
                    if (buttonList.size >= 2) {
                        secondaryLabel = buttonList[1]

                        backgroundColors?.also {
                            secondButton.setBackgroundColor(it[backgroundColorIndex % it.size])
                            backgroundColorIndex++
                        }
                        icons?.also {
                            secondButton.icon = it[iconIndex % it.size]
                            iconIndex++
                        }
                        secondButton.setOnClickListener(SwipeEditOptionClickListener(buttonList, this@OptionsBottomSheetFragment, 1))
                    } else secondButton.visibility = View.GONE

                    if (buttonList.size >= 3) {
                        tertiaryLabel = buttonList[2]
                        backgroundColors?.also {
                            thirdButton.setBackgroundColor(it[backgroundColorIndex % it.size])
                            backgroundColorIndex++
                        }
                        icons?.also {
                            thirdButton.icon = it[iconIndex % it.size]
                            iconIndex++
                        }
                        thirdButton.setOnClickListener(SwipeEditOptionClickListener(buttonList, this@OptionsBottomSheetFragment, 2))
                    } else thirdButton.visibility = View.GONE
                }.root,
            )
        }
        // The returned root comes from the local TextRowBinding; it is never stored in the binding
        // property.
        return bindingEl.root
    }
}
