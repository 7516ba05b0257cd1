/*
 * No-argument action for the custom depot overview, returning Unit in both cases. Kind 0 refreshes
 * the depots when content is shown, and otherwise only stops the swipe-refresh indicator. Any
 * other kind opens the depot search sheet, but only for a web user that has a password and only
 * while the fragment has an activity.
 */
package de.oblefen.net.depots;

import androidx.fragment.app.FragmentActivity;

import app.account.UserManager;
import app.functions.Factory;
import kotlin.Lazy;
import kotlin.Unit;
import app.util3.BaseEncoder;

public final class RefreshOrLoginAction implements Factory {
    public final int kind;
    public final DepotCustomOverviewFragment fragment;

    public RefreshOrLoginAction(DepotCustomOverviewFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DepotCustomOverviewFragment fragment = this.fragment;
                if (fragment.getContentShown()) {
                    DepotCustomOverviewFragment.Companion.refreshDepots(fragment, true);
                } else {
                    // Clears the refresh indicator because no refresh is started on this path.
                    fragment.getSwipeRefreshLayout().setRefreshing(false);
                }
                return Unit.INSTANCE;
            default:
                DepotCustomOverviewFragment fragment2 = this.fragment;
                // Both conditions must hold, so a web user whose password is null gets nothing.
                // Both reads use the same Lazy, which hands back one instance.
                if (((UserManager) ((Lazy) fragment2.userManagerLazy).getValue()).hasWebUser() && ((UserManager) ((Lazy) fragment2.userManagerLazy).getValue()).getWebUser().getPassword() != null) {
                    FragmentActivity activity = fragment2.getActivity();
                    if (activity != null) {
                        BaseEncoder.Companion.showDepotSearchSheet(activity, false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
