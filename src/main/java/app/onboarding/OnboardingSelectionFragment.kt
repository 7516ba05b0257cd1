/*
 * Lets the user pick overview tabs during onboarding by showing one switch for each entry of a
 * string array, then saves the choice to preferences when the view is torn down. onViewCreated
 * fills headerLayout with switches and onDestroyView reads them back, so each switch's text is
 * both its label and the stored value. The saved tab title list puts the main overview name first,
 * the checked entries next, the unchecked ones after them and an empty string last. A
 * MainOverviewFragment found by tag is then asked to refresh its tabs.
 */
package app.onboarding

import app.actions.PreferenceStore
import app.navigation.FragmentStackManager
import overview.MainOverviewFragment
import app.ui.binding.CardTextBinding2 as CardTextBinding
import androidx.core.view.children
import org.koin.android.ext.android.inject
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.oblefen.net.R

class OnboardingSelectionFragment : Fragment() {

    private val preferencesLazy: Lazy<PreferenceStore> = inject()
    private val fragmentManagerLazy: Lazy<FragmentStackManager> = inject()
    
    /**
     * Set in onCreateView and read by both other callbacks; it is not cleared in this class, so
     * onDestroyView still sees the old view's switches.
     */
    var binding: CardTextBinding? = null
    
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding2 = CardTextBinding.NO_ID
        val dataBinderMapperImpl = c0.e_2.a
        val z = c0.o_2.j(inflater, 2131558543, group, false, null) as CardTextBinding

        this.binding = z
        return z.e
    }

    override fun onDestroyView() {
        val binding2 = this.binding
        if (binding2 != null) {
            val linkedList: MutableList<String> = mutableListOf()
            val linkedList2: MutableList<String> = mutableListOf()
            
            // Checked switches are the user's selection, the rest are appended after it
            val iterator = binding2.headerLayout.children.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is SwitchMaterial) {
                    if (next.isChecked) {
                        linkedList.add(next.text.toString())
                    } else {
                        linkedList2.add(next.text.toString())
                    }
                }
            }
            
            // With at least one switch checked, both keys are written; for example, switches A, B,
            // C with only B checked give the selection [B] and the tab titles [main name, B, A, C,
            // ""].
            if (!linkedList.isEmpty()) {
                val context = context
                if (context != null) {
                    val prefs = preferencesLazy.value
                    // The selection is stored before the main name and the unchecked entries are
                    // added, because the same list is then extended into the tab titles.
                    prefs.putStringArray(
                        "pref_key_main_overview_onboarding_user_selection",
                        linkedList.toTypedArray()
                    )
                    val string = context.resources.getString(R.string.main_overview_name)
                    linkedList.add(0, string)
                    linkedList.addAll(linkedList2)
                    linkedList.add("")
                    
                    val prefs2 = preferencesLazy.value
                    prefs2.putStringArray(
                        "pref_key_main_overview_tab_titles",
                        linkedList.toTypedArray()
                    )
                }
                val firstFragmentByTag = fragmentManagerLazy.value
                    .findFragmentByTag("MainOverviewFragment")
                if (firstFragmentByTag != null) {
                    (firstFragmentByTag as MainOverviewFragment).refreshTabs()
                }
            } else {
                // When nothing is checked, the selection key gets a single empty string, and the
                // tab titles and the overview fragment are left alone.
                linkedList.add("")
                val prefs3 = preferencesLazy.value
                prefs3.putStringArray(
                    "pref_key_main_overview_onboarding_user_selection",
                    linkedList.toTypedArray()
                )
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val context = this.context
        if (context != null) {
            val stringArray = context.resources.getStringArray(R.array.new_snapshot_sub_fragments)
            val mutableList = stringArray.toMutableList()
            // The first entry is the main overview and the last the empty edit tab; neither is a
            // choice.
            mutableList.removeFirst()
            mutableList.removeLast()
            
            for (text in mutableList) {
                val materialSwitch = SwitchMaterial(context, null)
                materialSwitch.width = -1
                materialSwitch.height = -2
                materialSwitch.setTextColor(context.resources.getColor(R.color.cp_grey_90, null))
                materialSwitch.text = text
                binding?.headerLayout?.addView(materialSwitch)
            }
        }
    }
}
