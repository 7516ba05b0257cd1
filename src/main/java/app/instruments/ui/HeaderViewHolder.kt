/*
 * Binds a section header row: both bind methods set the description text, hide the trailing icon
 * and flush pending bindings at once, one taking a header model and the other a plain name.
 */
package app.instruments.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBindingBase
import de.oblefen.net.data.model.CommonViewType

/**
 * View holder for section headers.
 */
class HeaderViewHolder(
    private val binding: ListItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(header: CommonViewType.Header) {
        binding.setDescription(header.headerName)
        binding.trailingIcon.visibility = View.GONE
        binding.executePendingBindings()
    }

    fun bindHeaderName(headerName: String) {
        binding.setDescription(headerName)
        binding.trailingIcon.visibility = View.GONE
        binding.executePendingBindings()
    }
}
