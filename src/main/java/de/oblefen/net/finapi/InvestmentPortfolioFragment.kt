/*
 * Builds a bank-search page only through newInstance, which stores the depot type's type value and
 * a flag in the arguments. Its static members pass clear, microphone and permission-result events
 * on to the base search screen's handlers.
 */
package de.oblefen.net.finapi

import android.view.View
import androidx.core.os.bundleOf
import de.oblefen.net.data.model.DepotType

/**
 * The "Wertpapierdepot" page of the add-depot sheet: the bank search whose import opens the
 * bank's web form.
 */
class InvestmentPortfolioFragment : FinApiBankSearchFragment() {

    companion object {
        fun newInstance(
            depotType: DepotType,
            investmentPortfolioFragmentOnly: Boolean
        ): InvestmentPortfolioFragment = InvestmentPortfolioFragment().apply {
            arguments = bundleOf(
                "depotType" to depotType.type,
                "investmentPortfolioFragmentOnly" to investmentPortfolioFragmentOnly
            )
        }

        /**
         * Each static wrapper forwards its arguments unchanged to the base class's handler so Java
         * callers can reach it.
         */
        @JvmStatic
        fun onClearSearchClick(fragment: InvestmentPortfolioFragment, view: View) =
            onClearClick(fragment, view)

        @JvmStatic
        fun onMicButtonClick(fragment: InvestmentPortfolioFragment, view: View) =
            onMicClick(fragment, view)

        @JvmStatic
        fun handleResult(fragment: InvestmentPortfolioFragment, permissions: Map<*, *>) =
            FinApiBankSearchFragment.handleResult(fragment, permissions)
    }
}
