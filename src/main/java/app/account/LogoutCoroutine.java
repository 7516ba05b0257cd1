/*
 * Logs the user out as a coroutine body with no suspension points, so it runs straight through in
 * one step. It clears the HTTP client's token from the view model's lazy API holder, wipes the
 * stored user data and the shared depot token, blanks the login and registration form fields, and
 * clears the error. It sets the login state to false last, so observers of that state only see
 * logout after everything else is reset.
 */
package app.account;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import de.oblefen.net.data.remote.service.HttpApi;
import de.oblefen.net.finapi.DepotManager;

public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;

    public LogoutCoroutine(AuthViewModel authViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LogoutCoroutine(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built for each call and its body runs at once, so the value returned
        // here is always Unit.
        LogoutCoroutine authViewModel$logout = (LogoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        authViewModel$logout.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure handed in as the resume value before any state is touched.
        ResultKt.throwOnFailure(obj);
        AuthViewModel authViewModel = this.viewModel;
        ((HttpApi) ((Lazy) authViewModel.apiLazy).getValue()).clearToken();
        authViewModel.getUserManager().clear();
        DepotManager.Companion companion = DepotManager.Companion;
        companion.setCurrentFinApiToken(null);
        // The validity stamp goes back to zero together with the token, so neither is left over
        // from the old session.
        companion.setCurrentFinApiTokenValidStamp(0L);
        authViewModel.setWebUserName("");
        authViewModel.setPassword("");
        authViewModel.emailConfirmation = "";
        authViewModel.registerError.setValue(null);
        // Recomputed after the fields are blanked, so the register button state matches the empty
        // form.
        authViewModel.updateRegisterEnabled();
        // LiveData.setValue must run on the main thread, so this body has to be resumed there.
        authViewModel.loggedInState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
