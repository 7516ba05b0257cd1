/*
 * Click listener that passes the activity, the LimitBannerFragment and the clicked view to one of
 * two static LimitBannerFragment handlers, with the index fixed at construction choosing which.
 */
package de.oblefen.net.solremex.limits;

import android.view.View;

import app.flow.BaseMainActivity;

public final class LimitBannerClickListener implements View.OnClickListener {
    /**
     * Forwarded as the first handler argument, ahead of the fragment.
     */
    public final BaseMainActivity activity;
    public final int caseIndex;
    public final LimitBannerFragment fragment;

    public LimitBannerClickListener(BaseMainActivity baseMainActivity, LimitBannerFragment limitBannerFragment, int i) {
        this.caseIndex = i;
        this.activity = baseMainActivity;
        this.fragment = limitBannerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                LimitBannerFragment.showSolreMexSheet(this.activity, this.fragment, view);
                return;
            // Any index other than 0 runs deleteLimitOnClick.
            default:
                LimitBannerFragment.deleteLimitOnClick(this.activity, this.fragment, view);
                return;
        }
    }
}
