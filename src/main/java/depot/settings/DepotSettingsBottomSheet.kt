/*
 * Shows depot settings as a bottom sheet with two tabbed pages and reports to the activity whether
 * anything was saved. newInstance packs the prefix, fields, type and currency into the arguments,
 * and onCreateView reads them back, builds the pager adapter and links the tabs to the pages.
 * Pages call back through DepotSettingsListener, which sets changed, and onDestroyView posts that
 * flag as a fragment result.
 */
package depot.settings

import base.viewmodel.SnackBarViewModel
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.InitCallback
import app.ui.binding.TabPagerBinding
import de.oblefen.net.R
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import com.google.android.material.tabs.TabLayoutMediator

class DepotSettingsBottomSheet : BaseDepotBottomSheetFragment<TabPagerBinding>(), DepotSettingsListener {

    /** Set once a page saved its settings; sent on close as KEY_CHANGED. */
    private var changed = false

    override fun onBottomSheetClose() {
        changed = true
    }

    var pagerBinding: TabPagerBinding? = null

    override val assetName = "DepotSettingsBottomSheet"
    override val viewModel: SnackBarViewModel? = null
    override val shouldTrack = false
    // Von außen wird das Binding nur freigegeben, nie ersetzt
    override var binding: TabPagerBinding?
        get() = pagerBinding
        set(value) {
            // The assigned value is ignored, so a later pagerBinding!! would throw until
            // onCreateView inflates again.
            pagerBinding = null
        }

    lateinit var preferencePrefix: String
    lateinit var fields: ArrayList<String>
    lateinit var depotSettingsType: DepotSettingsType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pagerBinding = TabPagerBinding.inflate(inflater, container, false)

        preferencePrefix = arguments?.getString("preferencePrefix") ?: ""
        fields = arguments?.getStringArrayList("fields") ?: arrayListOf()
        // There is no fallback here: without a depotSettingsType argument the cast of null fails,
        // so the sheet must be built with that argument, as newInstance does.
        depotSettingsType = arguments?.getSerializable("depotSettingsType") as DepotSettingsType
        val currency = arguments?.getString("currency") ?: "€"

        pagerBinding!!.pager.adapter = DepotSettingsPagerAdapter(this, preferencePrefix, fields, depotSettingsType, currency)
        // With two pages, a limit of one keeps the page beside the current one created, so both
        // pages stay alive while the sheet is open.
        pagerBinding!!.pager.offscreenPageLimit = 1
        TabLayoutMediator(pagerBinding!!.tabs, pagerBinding!!.pager, InitCallback(this, 8)).attach()

        return pagerBinding!!.root
    }

    override fun onDestroyView() {

        // Posted on the activity's fragment manager under the request key
        // "DepotSettingsBottomSheet", before super tears the view down. A listener registered
        // there with that key reads KEY_CHANGED, which is false when no page saved.
        requireActivity().supportFragmentManager.setFragmentResult("DepotSettingsBottomSheet", Bundle().apply { putBoolean(KEY_CHANGED, changed) })

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    companion object {
        const val KEY_CHANGED = "DepotSettingsBottomSheet.KEY_CHANGED"

        /** The sheet with the arguments onCreateView reads. */
        fun newInstance(preferencePrefix: String, fields: ArrayList<String>, depotSettingsType: DepotSettingsType, currency: String) =
            DepotSettingsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("preferencePrefix", preferencePrefix)
                    putStringArrayList("fields", fields)
                    putSerializable("depotSettingsType", depotSettingsType)
                    putString("currency", currency)
                }
            }
    }
}
