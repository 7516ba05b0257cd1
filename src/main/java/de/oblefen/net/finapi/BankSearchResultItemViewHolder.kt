/*
 * Binds one bank search result to a row and reports clicks on it. bind hides the included layout,
 * shows the first group and sets the bank name as the row's first value. It then installs a click
 * listener that passes the bank to the handler, before calling g on the binding. Koin lookups go
 * through the global context.
 */
package de.oblefen.net.finapi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowBinding
import de.oblefen.net.finapi.data.FinApiBank
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class BankSearchResultItemViewHolder(private val binding: RowBinding, private val clickHandler: BankSearchClickHandler) : RecyclerView.ViewHolder(binding.e), KoinComponent {

    private fun handleBankClick(bankSearchResultItemViewHolder: BankSearchResultItemViewHolder, finBankSearch: FinApiBank, view: View) {
        bankSearchResultItemViewHolder.clickHandler.onBankSearchClick(finBankSearch)
    }

    fun bind(finApiBankSearch: FinApiBank) {
        binding.includeBinding.e.setVisibility(View.GONE)
        binding.groupOne.setVisibility(View.VISIBLE)
        binding.setValueOne(finApiBankSearch.name)
        // The listener captures the bank of this bind call, so binding the holder again replaces
        // it.
        binding.e.setOnClickListener { view -> handleBankClick(this, finApiBankSearch, view) }
        binding.g()
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        /** The row's click as the shared ClickHandler runs it: reports the bank bound to the row. */
        @JvmStatic
        fun onItemClick(holder: BankSearchResultItemViewHolder, finBankSearch: FinApiBank, view: View?) {
            holder.clickHandler.onBankSearchClick(finBankSearch)
        }
    }
}
