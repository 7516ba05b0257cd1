/*
 * Handles clicks on the landing fragment's buttons, with the behaviour picked by the action code.
 * One branch opens the store app. The other logs a tracking event and shows a login fragment
 * inside the parent fragment's layout container.
 */
package app.support;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.actions.ClickTracker;
import app.actions.RemoteConfigSetup;
import de.oblefen.net.R;

public final class LoginButtonClickListener implements View.OnClickListener {
    // 0 opens the store app, any other value opens the login screen
    public final int action;
    public final BisonLandingFragment fragment;

    public LoginButtonClickListener(BisonLandingFragment bisonLandingFragment, int action) {
        this.action = action;
        fragment = bisonLandingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.openStoreApp();
                break;
            default:
                BisonLandingFragment bisonLandingFragment = this.fragment;
                // The tracked label is read from remote config under "bison_landing_login_button",
                // so its text is whatever the config currently holds.
                String string = ((RemoteConfigSetup) ((kotlin.Lazy) bisonLandingFragment.getRemoteConfigSetup()).getValue()).remoteConfig.getString("bison_landing_login_button");
                ((ClickTracker) ((kotlin.Lazy) bisonLandingFragment.getClickTracker()).getValue()).track(string);
                // Without a parent fragment or its child manager, the click is still tracked but
                // the screen does not change.
                Fragment parentFragment = bisonLandingFragment.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                        transaction.p = true;
                        Fragment loginFragment = new BisonLoginFragment();
                        Bundle bundle = new Bundle();
                        // The login fragment gets its navigation flag through its arguments, which
                        // are attached before the transaction adds the fragment.
                        bundle.putBoolean("BisonBaseFragment.ARG_CAN_NAVIGATE_KEY", true);
                        loginFragment.setArguments(bundle);
                        // The fragment goes into the bisonLayoutsContainer view of the parent and
                        // is tagged "BisonLoginFragment", so the child fragment manager can find
                        // it by that tag.
                        transaction.d(R.id.bisonLayoutsContainer, loginFragment, "BisonLoginFragment", 1);
                        transaction.f = 4099;
                        transaction.c();
                        transaction.g();
                        break;
                    }
                }
                break;
        }
    }
}
