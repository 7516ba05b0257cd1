/*
 * Supplies the two pages of DepotSettingsBottomSheet: position 0 is a DepotSettingsSheet and
 * position 1 is a SortOptionsFragment. Each page gets its arguments in a fresh Bundle, plus a
 * direct reference to the sheet.
 */
package depot.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DepotSettingsPagerAdapter (
    bottomSheet: DepotSettingsBottomSheet,
    private val prefix: String,
    private val textFields: ArrayList<String>,
    private val depotSettingsType: DepotSettingsType,
    private val currency: String
): FragmentStateAdapter(bottomSheet) {

    /**
     * Kept because the constructor parameter is only passed on to FragmentStateAdapter. The pages
     * get this reference set as a field, not in their arguments.
     */
    private val sheet = bottomSheet

    override fun getItemCount() = 2

    override fun createFragment(position: Int) : Fragment {
        when (position) {
            0 -> {
                return DepotSettingsSheet().apply {
                    arguments = Bundle().apply {
                        putString("prefName", prefix)
                        putString("currency", currency)
                        putStringArrayList("textFields", this@DepotSettingsPagerAdapter.textFields)
                        putSerializable("depotSettingsType", depotSettingsType)
                    }
                    fragmentAddListener = this@DepotSettingsPagerAdapter.sheet
                }

            }
            1 -> {
                return SortOptionsFragment().apply {
                    arguments = Bundle().apply {
                        // The sort page's preference key is the prefix with "_sort" appended. The
                        // type goes as its enum name, since SortOptionsFragment reads it back with
                        // getString.
                        putString("prefName", "${prefix}_sort")
                        putString("depotSettingsType", depotSettingsType.name)
                    }
                    this.sheet = this@DepotSettingsPagerAdapter.sheet
                }

            }
            else -> {
                // Not reached while getItemCount returns 2.
                return Fragment()
            }
        } // end when
    }
}
