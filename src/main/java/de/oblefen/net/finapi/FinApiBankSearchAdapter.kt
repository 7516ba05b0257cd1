/*
 * Displays a list of FinApiBank search results in a RecyclerView. Each row is bound to a view
 * holder that shares one click handler.
 */
package de.oblefen.net.finapi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowBinding
import de.oblefen.net.finapi.data.FinApiBank
import views.notifyDataSetChanged

class FinApiBankSearchAdapter(
    private val bankSearchClickHandler: BankSearchClickHandler,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<BankSearchResultItemViewHolder>() {

    override fun getItemCount(): Int {
        return _searchResult.size
    }

    /**
     * Replaces the whole list and redraws through the notifyDataSetChanged helper for this
     * adapter's recyclerView; with no argument, the list is cleared.
     */
    fun setSearchResult(searchResult: List<FinApiBank> = listOf()) {
        _searchResult = searchResult
        notifyDataSetChanged(recyclerView)
    }

    /**
     * Drives getItemCount and onBindViewHolder, so positions always index this current list.
     */
    private var _searchResult: List<FinApiBank> = listOf()

    override fun onBindViewHolder(holder: BankSearchResultItemViewHolder, position: Int) {
        holder.bind(_searchResult[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankSearchResultItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every holder gets the same bankSearchClickHandler passed to the adapter.
        return BankSearchResultItemViewHolder(
            DataBindingUtil.inflate<RowBinding>(
                inflater,
                2131558655,
                parent,
                false
            ), bankSearchClickHandler
        )
    }
}
