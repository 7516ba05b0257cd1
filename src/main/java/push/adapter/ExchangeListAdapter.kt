/*
 * Shows a list of exchanges as plain text rows built in code, and reports a tapped row through the
 * FragmentManager's result API. The receiving fragment has to register a listener under the same
 * request key to get the chosen exchange. Rows are created without inflating a layout, so padding
 * and text size are set here.
 */
package push.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * The exchanges an instrument is traded on, one row each. Tapping a row hands the chosen exchange
 * to the instrument screen as the fragment result "ExchangesFragment.FRAGMENT_RESULT_EXCHANGE_REQUEST_KEY".
 */
class ExchangeListAdapter(
    private val fragmentManager: FragmentManager,
    private val exchanges: List<FactWrapper>,
) : RecyclerView.Adapter<ExchangeListAdapter.ExchangeHolder>() {

    class ExchangeHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeHolder {
        val text = TextView(parent.context)
        /**
         * Converts 16dp to pixels for the current screen density, for example 32px at density 2.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ExchangeHolder(text)
    }

    override fun onBindViewHolder(holder: ExchangeHolder, position: Int) {
        val exchange = exchanges[position]
        // Falls back to the header name when the fact value or its value is null.
        holder.text.text = exchange.factValue?.value ?: exchange.headerName
        holder.text.setOnClickListener {
            // bundleOf accepts the FactWrapper only if it is Parcelable or Serializable; otherwise
            // it throws when the row is tapped.
            fragmentManager.setFragmentResult(
                "ExchangesFragment.FRAGMENT_RESULT_EXCHANGE_REQUEST_KEY",
                bundleOf("ExchangesFragment.ARG_TAB_EXCHANGE_RESULT_KEY" to exchange),
            )
        }
    }

    override fun getItemCount(): Int = exchanges.size
}
