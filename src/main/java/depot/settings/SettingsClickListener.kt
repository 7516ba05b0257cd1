/*
 * Handles clicks on the sort page of the depot settings sheet, with kind choosing the action.
 * SortOptionsFragment wires kind 0 to positiveButton, which puts the check back on the default
 * option. It wires kind 1 to negativeButton, which saves the checked option and closes the sheet,
 * and kind 2 to each option CheckBox, which checks the clicked box and unchecks the rest. Saving
 * writes the order both to the depot view model and to the fragment's PrefsStore under prefName,
 * where onViewCreated reads it back the next time the page opens.
 */
package depot.settings

import android.view.View
import android.widget.CheckBox
import androidx.core.view.iterator
import extensions.getDepotViewModel
import de.oblefen.net.R

class SettingsClickListener(
    private val fragment: SortOptionsFragment,
    private val kind: Int
): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Only the checkboxes change here. Nothing is stored, and the sheet stays open until
            // kind 1 runs.
            0 -> fragment.selectSortOption(R.id.sort_option_default)
            1 -> {
                val depotViewModel = fragment.requireActivity().getDepotViewModel()
                // The value stays -1 when no box is checked, and the id then falls to the else
                // branch below.
                var checkedViewID = -1
                // Only direct children of container are checked, and the first checked one wins.
                // selectSortOption keeps at most one of them checked.
                for (view in fragment.binding.container) {
                    if (view is CheckBox && view.isChecked) {
                        checkedViewID = view.id
                        break
                    }
                }
                // Each id maps to an order string for updateDepotEntryOrder and to a constant for
                // the preference, and the constants match the cases in
                // SortOptionsFragment.onViewCreated. For example, sort_option_perf_desc sends
                // "todayPerformance-desc" and stores PERF_TODAY_DESC, which reopens the page with
                // that box checked.
                when (checkedViewID) {
                    R.id.sort_option_name_desc -> {
                        depotViewModel.updateDepotEntryOrder("name-desc")
                        fragment.settings.putString(fragment.prefName, "NAME_DESC")
                    }
                    R.id.sort_option_amount_asc -> {
                        depotViewModel.updateDepotEntryOrder("todayAmount-asc")
                        fragment.settings.putString(fragment.prefName, "AMOUNT_TODAY_ASC")
                    }
                    R.id.sort_option_amount_desc -> {
                        depotViewModel.updateDepotEntryOrder("todayAmount-desc")
                        fragment.settings.putString(fragment.prefName, "AMOUNT_TODAY_DESC")
                    }
                    R.id.sort_option_perf_asc -> {
                        depotViewModel.updateDepotEntryOrder("todayPerformance-asc")
                        fragment.settings.putString(fragment.prefName, "PERF_TODAY_ASC")
                    }
                    R.id.sort_option_perf_desc -> {
                        depotViewModel.updateDepotEntryOrder("todayPerformance-desc")
                        fragment.settings.putString(fragment.prefName, "PERF_TODAY_DESC")
                    }
                    R.id.sort_option_quote_asc -> {
                        depotViewModel.updateDepotEntryOrder("quoteToday-asc")
                        fragment.settings.putString(fragment.prefName, "QUOTE_TODAY_ASC")
                    }
                    R.id.sort_option_quote_desc -> {
                        depotViewModel.updateDepotEntryOrder("quoteToday-desc")
                        fragment.settings.putString(fragment.prefName, "QUOTE_TODAY_DESC")
                    }
                    R.id.sort_option_sum_asc -> {
                        depotViewModel.updateDepotEntryOrder("sumOverall-asc")
                        fragment.settings.putString(fragment.prefName, "SUM_OVERALL_ASC")
                    }
                    R.id.sort_option_sum_desc -> {
                        depotViewModel.updateDepotEntryOrder("sumOverall-desc")
                        fragment.settings.putString(fragment.prefName, "SUM_OVERALL_DESC")
                    }
                    // Here the plain id sorts descending and the _inv id ascending, the reverse of
                    // how the other pairs are named.
                    R.id.sort_option_sum_worth -> {
                        depotViewModel.updateDepotEntryOrder("worthAll-desc")
                        fragment.settings.putString(fragment.prefName, "SUM_WORTH_ALL_DESC")
                    }
                    R.id.sort_option_sum_worth_inv -> {
                        depotViewModel.updateDepotEntryOrder("worthAll-asc")
                        fragment.settings.putString(fragment.prefName, "SUM_WORTH_ALL_ASC")
                    }
                    R.id.sort_option_all_amount_asc -> {
                        depotViewModel.updateDepotEntryOrder("allAmount-asc")
                        fragment.settings.putString(fragment.prefName, "AMOUNT_ALL_ASC")
                    }
                    R.id.sort_option_all_amount_desc -> {
                        depotViewModel.updateDepotEntryOrder("allAmount-desc")
                        fragment.settings.putString(fragment.prefName, "AMOUNT_ALL_DESC")
                    }
                    R.id.sort_option_all_perf_asc -> {
                        depotViewModel.updateDepotEntryOrder("allPerformance-asc")
                        fragment.settings.putString(fragment.prefName, "PERF_ALL_ASC")
                    }
                    R.id.sort_option_all_perf_desc -> {
                        depotViewModel.updateDepotEntryOrder("allPerformance-desc")
                        fragment.settings.putString(fragment.prefName, "PERF_ALL_DESC")
                    }
                    else -> {
                        // Reached for sort_option_default, for any id not listed and for -1.
                        // NAME_ASC has no case in onViewCreated, so the page reopens on the
                        // default box, which saves NAME_ASC again.
                        depotViewModel.updateDepotEntryOrder("name-asc")
                        fragment.settings.putString(fragment.prefName, "NAME_ASC")
                    }
                }
                // A page restored by the pager (not made by the adapter) closes the sheet it sits in.
                (fragment.sheet ?: fragment.parentFragment as? DepotSettingsBottomSheet)?.dismiss()

            }
            else -> fragment.selectSortOption(v.id)
        }

    } // end onClick()

} // end class
