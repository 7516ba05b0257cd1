/*
 * Click listener that forwards each click and its view to a static InvestmentPortfolioFragment
 * handler picked by the index fixed at construction, so one class serves two handlers.
 */
package de.oblefen.net.finapi;

import android.view.View;

public final class InvestmentPortfolioClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final InvestmentPortfolioFragment fragment;

    public InvestmentPortfolioClickListener(InvestmentPortfolioFragment investmentPortfolioFragment, int i) {
        this.caseIndex = i;
        this.fragment = investmentPortfolioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                InvestmentPortfolioFragment.onClearSearchClick(this.fragment, view);
                return;
            // Every index other than 0 lands here, so an unexpected index still runs the mic
            // handler.
            default:
                InvestmentPortfolioFragment.onMicButtonClick(this.fragment, view);
                return;
        }
    }
}
