/*
 * Shows a settings page that lists the given text fields as check boxes and stores the unchecked
 * ones, as a string array in PrefsStore under prefName. onCreateView reads the arguments, loads
 * the hidden list and inflates a cashflow or quote layout with a currency symbol. onViewCreated
 * then adds one check box per field. Each change goes through updateFieldVisibility, which shows
 * or hides the matching view in the layout and keeps the hidden list in step. Save writes that
 * list and notifies a listener, while cancel only closes the sheet. binding and hiddenTextFields
 * are lateinit and must be set in onCreateView before any of this runs.
 */
package depot.settings

import app.actions.PrefsStore
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.binding.CheckBoxBindingBase
import app.ui.binding.QuoteBinding
import app.ui.binding.TextRowBinding2
import com.google.android.material.button.MaterialButton
import de.oblefen.net.R
import extensions.replaceCurrencyCodes
import org.koin.android.ext.android.get

class DepotSettingsSheet : DialogFragment() {
    /**
     * PrefsStore is resolved from Koin on first access, not at construction.
     */
    val prefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PrefsStore>() }
    lateinit var prefName: String
    /**
     * Field labels from the arguments, one check box each.
     */
    lateinit var textFields: ArrayList<String>
    /**
     * Labels whose check box is unchecked; this is exactly what save writes back.
     */
    lateinit var hiddenTextFields: MutableList<String>
    private lateinit var binding: ViewDataBinding
    /**
     * When set, this is notified instead of the parent fragment.
     */
    var fragmentAddListener: DepotSettingsListener? = null

    companion object {
        // Depth-first search for a visible CheckBox or TextView showing the given text
        fun findViewByText(parent: ViewGroup, text: String, viewType: Class<*>): View? {
            var index = 0
            while (index < parent.childCount) {
                // The index is advanced here, so every path through the loop moves on to the next
                // child.
                val child = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                // Descent happens only into VISIBLE groups, and a match inside a group is returned
                // before the group itself is tested. A leaf child's own visibility is not checked.
                if (child is ViewGroup && child.visibility == View.VISIBLE) {
                    val view = findViewByText(child, text, viewType)
                    if (view != null) {
                        return view
                    }
                }
                // CheckBox is a TextView, so a TextView search excludes check boxes explicitly.
                // Otherwise the sheet's own check box, which carries the same label, could be
                // found instead of the field's view.
                if (if (viewType == CheckBox::class.java) {
                        child is CheckBox && child.text == text
                    } else {
                        viewType == TextView::class.java && child !is CheckBox && child is TextView && child.text == text
                    }) {
                    return child
                }
            }
            return null
        }
    }

    // A page of the settings sheet's pager, which adds it without a container: it opens no dialog of its own.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        prefName = arguments?.getString("prefName") ?: ""
        val stringArrayList = arguments?.getStringArrayList(
            "textFields"
        )
        //textFields enthält ggf alle checkboxen die in sheet zu erstellen sind
        textFields = stringArrayList ?: ArrayList()
        //PREFERENCES IN PREF-LAZY HOLEN
        val preferences = prefsLazy.value
        // A stored entry replaces the default, even an empty one. With no entry, the label from
        // chart_widget_bottom_sheet_value starts hidden, so its check box first appears unchecked.
        if (preferences.contains(prefName)) {
            hiddenTextFields =
                preferences.getStringArray(prefName).toMutableList()
        } else {
            hiddenTextFields =
                arrayOf(requireContext().getString(R.string.chart_widget_bottom_sheet_value)).toMutableList()
        }
        // Casting a missing argument to the non-null type throws, so depotSettingsType must always
        // be supplied.
        val depotSettingsType =
            arguments?.getSerializable("depotSettingsType") as DepotSettingsType
        // The euro sign stays when no currency argument is given.
        var currencySymbol = "\u20ac"
        // CASHFLOW inflates TextRowBinding2 and every other type inflates the quote layout.
        // onViewCreated looks up depot_item_container and both buttons by id in either one.
        binding = when (depotSettingsType) {
            DepotSettingsType.CASHFLOW -> {
                val cashflowBinding = TextRowBinding2.inflate(inflater, container, false)
                arguments?.getString("currency")?.let {
                    currencySymbol = it.replaceCurrencyCodes()
                }
                cashflowBinding.setValue(currencySymbol)
                cashflowBinding
            }
            else -> {
                val quoteBinding = QuoteBinding.inflate(inflater, container, false)
                arguments?.getString("currency")?.let {
                    currencySymbol = it.replaceCurrencyCodes()
                }
                quoteBinding.setQuote(currencySymbol)
                quoteBinding
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the currency symbol now, before rows are added and the layout is searched by
        // text.
        binding.executePendingBindings()
        val itemContainer = binding.root.findViewById<LinearLayout>(R.id.depot_item_container)
        textFields.forEach { textField ->
            val textRow =
                CheckBoxBindingBase.inflate(layoutInflater, itemContainer, false)
            textRow.checkBox.text = textField
            val isChecked = !hiddenTextFields.contains(textField)
            textRow.checkBox.isChecked = isChecked
            // The listener is attached after isChecked is set, so the initial state fires nothing.
            // The call below applies that state explicitly.
            textRow.checkBox.setOnCheckedChangeListener { _, isChecked ->
                updateFieldVisibility(textField, isChecked)
            }
            itemContainer.addView(
                textRow.checkContainer
            )
            // Syncs the layout's view with the starting state. For example, a label already in
            // hiddenTextFields has its view set INVISIBLE here.
            updateFieldVisibility(textField, textRow.checkBox.isChecked)
        }
        binding.root.findViewById<MaterialButton>(R.id.save_settings_btn).setOnClickListener {
            // Only save stores the hidden fields and notifies the listener. Both buttons close
            // the sheet the same way.
            prefsLazy.value.putStringArray(prefName, hiddenTextFields.toTypedArray())
            (fragmentAddListener ?: parentFragment as? DepotSettingsListener)?.onBottomSheetClose()
            // Unlike dismiss(), this does not throw if the state is already saved. As a page of
            // the settings sheet, the sheet around it closes.
            (parentFragment as? DialogFragment ?: this).dismissAllowingStateLoss()
        }
        binding.root.findViewById<MaterialButton>(R.id.cancel_settings_btn)
            .setOnClickListener {
                (parentFragment as? DialogFragment ?: this).dismissAllowingStateLoss()
            }
    }

    /**
     * Finds the field's view by its text, or else by a tag equal to the field name, and toggles
     * it. It then updates hiddenTextFields, which the save button persists.
     */
    fun updateFieldVisibility(fieldName: String, isVisible: Boolean) {

        var view: View? =
            findViewByText(
                binding.root as ViewGroup,
                fieldName,
                TextView::class.java
            ) as TextView?
        if (view == null) {
            view = binding.root.findViewWithTag(fieldName)
        }
        if (view != null) {
            if (isVisible) {
                view.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the view's space, so the layout does not shift.
                view.visibility = View.INVISIBLE
            }
        }
        if (isVisible) {
            // Removes every copy, including duplicates loaded from prefs.
            hiddenTextFields.removeAll { it == fieldName }
        } else {
            // Unchecking twice still leaves the label in the list only once.
            if (!hiddenTextFields.contains(fieldName)) {
                hiddenTextFields.add(fieldName)
            }
        }
    }
}
