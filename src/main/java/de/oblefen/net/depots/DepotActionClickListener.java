/*
 * Click handler for the depot landing screen whose action is fixed by the kind given at
 * construction. 0 reloads data, 1 opens the depot login, 2 opens registration, and any other value
 * starts Google sign-on through the fragment's HttpApi. The three actions that need the hosting
 * activity look it up at click time. They do nothing when getActivity returns null, which happens
 * while the fragment is detached.
 */
package de.oblefen.net.depots;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import app.nav.DepotNavigation;

import de.oblefen.net.data.remote.service.HttpApi;

public final class DepotActionClickListener implements View.OnClickListener {
    public final int kind;
    public final DepotLandingFragment fragment;

    public DepotActionClickListener(DepotLandingFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity;
        switch (kind) {
            case 0:
                this.fragment.loadData(true);
                return;
            case 1:
                Fragment fragment = this.fragment;
                activity = fragment.getActivity();
                if (activity != null) {
                    DepotNavigation.openDepotLogin(fragment, activity);
                    return;
                }
                return;
            case 2:
                Fragment fragment2 = this.fragment;
                activity = fragment2.getActivity();
                if (activity != null) {
                    DepotNavigation.openDepotRegistration(fragment2, activity);
                    return;
                }
                return;
            // The HttpApi comes from the fragment's Lazy holder, so the first click on this path
            // may create it.
            default:
                DepotLandingFragment fragment3 = this.fragment;
                activity = fragment3.getActivity();
                if (activity != null) {
                    ((HttpApi) fragment3.getHttpApiService().getValue()).startGoogleSSO(activity);
                    return;
                }
                return;
        }
    }
}
