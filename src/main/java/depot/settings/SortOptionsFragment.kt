/*
 * Shows the sort options of the depot settings sheet as a column of checkboxes that behave like
 * radio buttons. onViewCreated checks the box matching the value stored under prefName. It then
 * wires the buttons and boxes to SettingsClickListener, which saves the choice. A hint text fades
 * out after a delay and is then hidden.
 */
package depot.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.CheckBox
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import app.actions.PrefsStore
import app.ui.binding.FilterPanelBinding
import c0.o_2
import de.oblefen.net.R
import org.koin.android.ext.android.get

class SortOptionsFragment : Fragment(){

    lateinit var binding: FilterPanelBinding

    lateinit var prefName: String

    /**
     * Resolved from Koin on first use. It is shared by this fragment and by SettingsClickListener,
     * which writes the chosen order through it.
     */
    val settings: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PrefsStore>() }

    /**
     * Set by DepotSettingsPagerAdapter. It stays null on a page the pager restored, and saving
     * then closes the sheet this page sits in.
     */
    var sheet: DepotSettingsBottomSheet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = o_2.j(inflater, R.layout.depot_settings_sort_fragment, container, false, null) as FilterPanelBinding
        // Set by the adapter as the depot prefix plus "_sort". Reading here and writing in
        // SettingsClickListener both use this key.
        prefName = arguments?.getString("prefName") ?: ""
        val type = arguments?.getString("depotSettingsType")?: ""
        // Only the enum name "DEPOT" sets visible to true, and a missing argument gives false.
        binding.visible = "DEPOT" == type
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ermittle aus den Einstellungen, welche Sortierung der Anwender gewählt hat
        val radioSelection = settings.getString(prefName, "")
        // Any value not listed, including NAME_ASC or nothing stored yet, checks the default box.
        when (radioSelection) {
            "PERF_TODAY_ASC" -> selectSortOption(R.id.sort_option_perf_asc)
            "AMOUNT_TODAY_ASC" -> selectSortOption(R.id.sort_option_amount_asc)
            "QUOTE_TODAY_ASC" -> selectSortOption(R.id.sort_option_quote_asc)
            "SUM_OVERALL_ASC" -> selectSortOption(R.id.sort_option_sum_asc)
            "SUM_WORTH_ALL_ASC" -> selectSortOption(R.id.sort_option_sum_worth_inv)
            "AMOUNT_ALL_ASC" -> selectSortOption(R.id.sort_option_all_amount_asc)
            "PERF_TODAY_DESC" -> selectSortOption(R.id.sort_option_perf_desc)
            "AMOUNT_TODAY_DESC" -> selectSortOption(R.id.sort_option_amount_desc)
            "QUOTE_TODAY_DESC" -> selectSortOption(R.id.sort_option_quote_desc)
            "NAME_DESC" -> selectSortOption(R.id.sort_option_name_desc)
            "SUM_OVERALL_DESC" -> selectSortOption(R.id.sort_option_sum_desc)
            "SUM_WORTH_ALL_DESC" -> selectSortOption(R.id.sort_option_sum_worth)
            "AMOUNT_ALL_DESC" -> selectSortOption(R.id.sort_option_all_amount_desc)
            "PERF_ALL_ASC" -> selectSortOption(R.id.sort_option_all_perf_asc)
            "PERF_ALL_DESC" -> selectSortOption(R.id.sort_option_all_perf_desc)
            else -> selectSortOption(R.id.sort_option_default)
        }

        binding.positiveButton.setOnClickListener(SettingsClickListener(this, 0))

        binding.negativeButton.setOnClickListener(SettingsClickListener(this, 1))

        // Only CheckBox children of container get the listener, which is the same set
        // selectSortOption walks.
        for (view in binding.container) {
            if (view is CheckBox) {
                view.setOnClickListener(SettingsClickListener(this, 2))
            }
        }

        // Fades the status text from opaque to clear. It waits 3000 ms and fades over 1000 ms, and
        // HintAnimationListener kind 0 then sets the text GONE so it no longer takes space.
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.startOffset = 3000
        alphaAnimation.duration = 1000
        alphaAnimation.setAnimationListener(HintAnimationListener(this, 0))
        binding.statusText.animation = alphaAnimation

    } // end onViewCreated()

    /**
     * Makes the boxes act as one choice: the box with viewID ends checked and every other box
     * unchecked, so an id not in container leaves all of them unchecked.
     */
    fun selectSortOption(viewID: Int) {
        val viewGroup = binding.container
        for (view in viewGroup) {
            if (view is CheckBox) {
                if (view.id == viewID) {
                    view.isChecked = true
                } else {
                    view.isChecked = false
                }
            }
        }

    } // end selectSortOption()

} // end class
