package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.actions.StringCipher;
import kotlin.LazyThreadSafetyMode;

import de.oblefen.net.data.model.userApi.LoginResponse;
import de.oblefen.net.data.remote.service.HttpApi;
import de.oblefen.net.data.repository.UserApiRepository;

import kotlin.Lazy;
import kotlin.Unit;

import coroutine.dispatch.AppDispatchers;
import coroutine.dispatch.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * View model for login state; it builds its auth and API objects lazily on first access.
 */
public final class AuthViewModel extends UserViewModel {

    public final Object authLazy;

    public final Object apiLazy;

    public final MutableLiveData mutableLoggedOut;

    public final MutableLiveData loggedOut;

    /** Set when the depot charts are switched on or off from the toolbar. */
    public final MutableLiveData<Boolean> showChartsChanged = new MutableLiveData<>();

    /** The login-success state under the name the sign-in code sets it by. */
    public final MutableLiveData<Boolean> loginSucceeded = getLoginSuccess();

    /** Each tap on the login form's submit button. */
    public final MutableLiveData<Unit> loginClicked = new MutableLiveData<>();

    /** The depot form sheet's state: Startup closes the sheet, Restore keeps it open. */
    public final MutableLiveData<de.oblefen.net.depots.TransactionFormState> stateLiveData = new MutableLiveData<>();

    /** The text the depot form sheet shows in its message line. */
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /** True closes the depot form sheet; false leaves it open. */
    public final MutableLiveData<Boolean> closeLiveData = new MutableLiveData<>();

    /** Whether the soft keyboard is shown on the main screen (the depot edit form closes when it hides). */
    public final MutableLiveData<Boolean> keyboardVisible = new MutableLiveData<>();

    public AuthViewModel() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.authLazy = com.bumptech.glide.c_2.D(lazyMode, new ServiceProvider(this, 0));
        this.apiLazy = com.bumptech.glide.c_2.D(lazyMode, new ServiceProvider(this, 1));
        this.mutableLoggedOut = new MutableLiveData();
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
                CoroutineDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
                // The refresh is launched on a scope built from the IO dispatcher.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(Dispatchers.getIO()), null, null, new RefreshAccountCoroutine(this), 3);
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
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LoginWebUserAction(this), 3);
        }
    }

    /** The stored web login belongs to a real account (same id rule as reload). */
    public final boolean isSessionValid() {
        LoginResponse response = getUserManager().getLoginResponse();
        if (response == null) {
            return false;
        }
        Integer id = response.getAccount().getId();
        return id == null || id.intValue() != 0;
    }

    /** Price alerts belong to a web account, so only a logged-in user can manage them. */
    public final boolean canManageAlerts() {
        return isLoggedIn();
    }

    public final void refresh() {
        reload();
    }

    public final void refreshSession() {
        reload();
    }

    public final void checkLoginState() {
        checkLoggedIn();
    }

    public final void logout() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LogoutAction(this), 3);
    }

    public final MutableLiveData<Boolean> getLoginState() {
        return loggedInState;
    }

    public final MutableLiveData<Boolean> getLoggedIn() {
        return loggedInState;
    }

    /** The login form's failure text: the message the sign-in action reports. */
    public final MutableLiveData<String> getLoginError() {
        return getWebRegisterMessage();
    }

    public final String getEmail() {
        return getWebUserName();
    }

    public final void updateEmail(String email) {
        updateWebUserName(email);
    }

    /** Clears what the form keeps of a registration attempt besides e-mail, password and error. */
    public final void resetRememberLogin() {
        emailConfirmation = "";
        setTermsAccepted(false);
        updateRegisterEnabled();
    }

    @SuppressWarnings("unchecked")
    public final Lazy<UserApiRepository> getUserApiRepository() {
        return (Lazy<UserApiRepository>) authLazy;
    }

    public final Lazy<UserApiRepository> getUserApiRepositoryLazy() {
        return getUserApiRepository();
    }

    @SuppressWarnings("unchecked")
    public final Lazy<HttpApi> getHttpApi() {
        return (Lazy<HttpApi>) apiLazy;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<StringCipher> getCipher() {
        return (Lazy<StringCipher>) (Lazy<?>) getTextFormatterLazy();
    }
}
