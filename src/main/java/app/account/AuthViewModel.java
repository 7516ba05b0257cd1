package app.account;

import androidx.lifecycle.H_2;
import androidx.lifecycle.V_2;

import app.base.LazyMode;

import de.oblefen.net.data.model.userApi.LoginResponse;

import coroutine.dispatch.AppDispatchers;
import coroutine.dispatch.CoroutineLauncher;
import coroutine.scheduling.DefaultDispatcher;
import coroutine.scheduling.IoDispatcher;

/**
 * View model for login state; it builds its auth and API objects lazily on first access.
 */
public final class AuthViewModel extends UserViewModel {

    public final Object authLazy;

    public final Object apiLazy;

    public final H_2 mutableLoggedOut;

    public final H_2 loggedOut;

    public AuthViewModel() {
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        this.authLazy = com.bumptech.glide.c_2.D(lazyMode, new LazyProvider(this, 0));
        this.apiLazy = com.bumptech.glide.c_2.D(lazyMode, new LazyProvider(this, 1));
        this.mutableLoggedOut = new H_2();
        // loggedOut is the same object as mutableLoggedOut, exposed under a second name.
        this.loggedOut = this.mutableLoggedOut;
    }

    @Override
    public final void reload() {
        LoginResponse response = getUserManager().getLoginResponse();
        if (response != null) {
            Integer id = response.getAccount().getId();
            // An account id of exactly 0 counts as no account. A null id counts as a real one.
            if (id == null || id.intValue() != 0) {
                DefaultDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
                // The refresh is launched on a scope built from the IO dispatcher.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(IoDispatcher.INSTANCE), null, null, new RefreshAccountCoroutine(this, null), 3);
            }
        }
    }

    public final void checkLoggedIn() {
        LoginResponse response = getUserManager().getLoginResponse();
        if (response != null) {
            Integer id = response.getAccount().getId();
            // Same id rule as in reload. Without a usable response, it falls back to stored
            // credentials.
            if (id == null || id.intValue() != 0) {
                loggedInState.setValue(Boolean.TRUE);
                return;
            }
        }
        // When there is neither a response nor credentials, nothing is launched and the state
        // stays unchanged.
        if (getUserManager().hasCredentials()) {
            CoroutineLauncher.launch(V_2.f(this), null, null, new LoginWebUserAction(this, null), 3);
        }
    }
}
