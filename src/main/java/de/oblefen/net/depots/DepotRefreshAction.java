/*
 * Function0 with two actions on a DepotCustomSecuritiesOverviewFragment, picked by index. Index 0
 * reloads data when the user is logged in, and otherwise only stops the swipe-refresh indicator.
 * Any other index opens the depot search sheet, but only when a web user exists whose password is
 * non-null and the fragment currently has an activity.
 */
package de.oblefen.net.depots;

import app.account.UserManager;
import androidx.fragment.app.FragmentActivity;
import app.util3.BaseEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepotRefreshAction implements Function0<Object> {
    // Selects which of the merged actions runs
    public final int caseIndex;
    public final DepotCustomSecuritiesOverviewFragment fragment;

    public DepotRefreshAction(DepotCustomSecuritiesOverviewFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                DepotCustomSecuritiesOverviewFragment fragment = this.fragment;
                if (fragment.getLoggedIn()) {
                    fragment.loadData(true);
                } else {
                    // Clearing the refreshing flag here matters because no load is started on this
                    // path to end the pull-to-refresh gesture.
                    fragment.getSwipeRefreshLayout().setRefreshing(false);
                }
                return Unit.INSTANCE;
            default:
                DepotCustomSecuritiesOverviewFragment fragment2 = this.fragment;
                // The value is a kotlin Lazy, so the UserManager is created on the first getValue
                // and the same instance serves the second check.
                Object userManager = fragment2.getUserManager();
                if (((UserManager) ((kotlin.Lazy) userManager).getValue()).hasWebUser()
                        && ((UserManager) ((kotlin.Lazy) userManager).getValue()).getWebUser().getPassword() != null) {
                    FragmentActivity activity = fragment2.getActivity();
                    // getActivity returns null while the fragment is detached, and in that case
                    // the sheet is not shown.
                    if (activity != null) {
                        BaseEncoder.Companion.showDepotSearchSheet(activity, true);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
