package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.oblefen.net.R

/**
 * The views of a fact list row (layout_fact_item): the group header (title and divider), the
 * key/value line and the ad slot under it. Texts are set at once, so nothing is pending.
 */
class FactItemBinding private constructor(val root: View) {

    /** The row's group header: its title and the divider under it. */
    class Header(val root: View) {
        val divider: View = root.findViewById(R.id.fact_item_header_divider)
        private val title: TextView = root.findViewById(R.id.fact_item_header_title)

        fun setTitle(text: String?) {
            title.text = text
        }
    }

    val header = Header(root.findViewById(R.id.fact_item_header))
    val valueGroup: View = root.findViewById(R.id.fact_item_values)
    val valueRow: View = root.findViewById(R.id.fact_item_value_row)
    private val keyText: TextView = root.findViewById(R.id.fact_item_key)
    private val valueText: TextView = root.findViewById(R.id.fact_item_value)
    val adContainer: ViewGroup = root.findViewById(R.id.fact_item_ad_container)
    val adLabel: TextView = root.findViewById(R.id.fact_item_ad_label)

    fun setKey(key: String?) {
        keyText.text = key
    }

    fun setValue(value: String?) {
        valueText.text = value
    }

    fun executePendingBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FactItemBinding =
            FactItemBinding(inflater.inflate(R.layout.layout_fact_item, parent, attachToParent))
    }
}
