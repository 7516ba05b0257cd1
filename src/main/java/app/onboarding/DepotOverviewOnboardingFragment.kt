package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.actions.InstrumentTabs
import app.actions.PreferenceStore
import app.ui.binding.CardTextBinding2 as CardTextBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import de.oblefen.net.R
import org.koin.android.ext.android.inject

/**
 * Lets the user choose the depot tabs, one switch per tab; like OnboardingSelectionFragment, the
 * choice is saved when the view is destroyed: the checked titles first, then the others.
 */
class DepotOverviewOnboardingFragment : Fragment() {

    private val preferences: PreferenceStore by inject()
    private val instrumentTabs: InstrumentTabs by inject()

    var binding: CardTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = c0.o_2.j(inflater, 2131558543, group, false, null) as CardTextBinding
        this.binding = binding
        return binding.e
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val context = context ?: return
        binding?.messageText?.setText(R.string.onboarding_depot_tabs)
        for (text in context.resources.getStringArray(R.array.tab_depot_array)) {
            val materialSwitch = SwitchMaterial(context, null)
            materialSwitch.setTextColor(context.resources.getColor(R.color.cp_grey_90, null))
            materialSwitch.text = text
            materialSwitch.isVisible = text.isNotEmpty() // the last tab, without a title, is the edit tab: no choice
            binding?.headerLayout?.addView(materialSwitch)
        }
    }

    override fun onDestroyView() {
        val binding = binding
        if (binding != null) {
            val switches = binding.headerLayout.children.filterIsInstance<SwitchMaterial>().toList()
            val checked = switches.filter { it.isChecked }.map { it.text.toString() }
            // Nothing checked is saved as one empty string, so the sheet counts as answered.
            preferences.putStringArray(
                "pref_key_depot_overview_onboarding_user_selection",
                if (checked.isEmpty()) arrayOf("") else checked.toTypedArray()
            )
            if (checked.isNotEmpty()) {
                val titles = checked + switches.filter { !it.isChecked }.map { it.text.toString() }
                preferences.putStringArray("pref_key_depot_tab_titles", titles.toTypedArray())
                instrumentTabs.getDepotTabTitles(true)
            }
        }
        super.onDestroyView()
    }
}
