/*
 * Click listener that forwards each click, with the clicked view, to one of two static
 * FinApiBankSearchFragment handlers, so that one class serves both handlers depending on its
 * construction index.
 */
package de.oblefen.net.finapi;

import android.view.View;

public final class FinApiBankSearchClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FinApiBankSearchFragment fragment;

    public FinApiBankSearchClickListener(FinApiBankSearchFragment finApiBankSearchFragment, int i) {
        this.caseIndex = i;
        this.fragment = finApiBankSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                FinApiBankSearchFragment.onClearClick(this.fragment, view);
                return;
            // Any index except 0 reaches the mic handler.
            default:
                FinApiBankSearchFragment.onMicClick(this.fragment, view);
                return;
        }
    }
}
