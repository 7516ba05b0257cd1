/*
 * Click handler for the custom securities overview. Kind 0 starts Google sign-on through the
 * fragment's HttpApi, 1 opens the depot login, and any other value opens registration. This
 * numbering differs from DepotClickListener, where 0 means login and sign-on is the default. The
 * activity is the one captured at construction, not looked up on click.
 */
package de.oblefen.net.depots;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import app.nav.DepotNavigation;

import de.oblefen.net.data.remote.service.HttpApi;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final DepotCustomSecuritiesOverviewFragment fragment;
    public final FragmentActivity activity;

    public LoginClickListener(DepotCustomSecuritiesOverviewFragment fragment, FragmentActivity activity, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((HttpApi) fragment.getHttpApi().getValue()).startGoogleSSO(activity);
                return;
            case 1:
                DepotNavigation.openDepotLogin(fragment, activity);
                return;
            default:
                DepotNavigation.openDepotRegistration(fragment, activity);
                return;
        }
    }
}
