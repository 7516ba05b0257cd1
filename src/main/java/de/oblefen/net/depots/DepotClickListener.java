/*
 * Click handler for the custom depot overview that picks one of three actions by kind: 0 opens the
 * depot login, 1 opens registration, and any other value starts Google sign-on. It uses the
 * activity captured at construction instead of looking it up on click, so it has no null check.
 */
package de.oblefen.net.depots;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import app.nav.DepotNavigation;

import de.oblefen.net.data.remote.service.HttpApi;

public final class DepotClickListener implements View.OnClickListener {
    public final int kind;
    public final DepotCustomOverviewFragment fragment;
    public final FragmentActivity activity;

    public DepotClickListener(DepotCustomOverviewFragment fragment, FragmentActivity activity, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DepotNavigation.openDepotLogin(fragment, activity);
                return;
            case 1:
                DepotNavigation.openDepotRegistration(fragment, activity);
                return;
            default:
                fragment.getHttpApiLazy().getValue().startGoogleSSO(activity);
                return;
        }
    }
}
