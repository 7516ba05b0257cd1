/*
 * Restores saved login credentials in a coroutine. create binds a new instance to the launching
 * scope, and invoke runs its body once. invokeSuspend reads the stored credentials and passes the
 * outcome to child coroutines launched in that same scope on the main dispatcher. Complete
 * credentials go to SetLoginCredentialsLambda, any exception goes to ShowLoginErrorLambda, and
 * otherwise nothing is launched.
 */
package app.support;

import app.actions.BisonCredentialsStore;
import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.dispatch.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import de.oblefen.net.data.model.BisonCredentials;
import kotlin.ResultKt;

public final class AutoLoginLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BisonTokenFetcher viewModel;

    public AutoLoginLambda(BisonTokenFetcher bisonTokenFetcher, Continuation continuation) {
        super(2, continuation);
        viewModel = bisonTokenFetcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AutoLoginLambda autoLoginLambda = new AutoLoginLambda(viewModel, continuation);
        // The scope is stored on the new instance because invokeSuspend launches its follow-up
        // coroutines into it.
        autoLoginLambda.scope = value;
        return autoLoginLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        AutoLoginLambda autoLoginLambda = (AutoLoginLambda) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        autoLoginLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BisonCredentials bisonCredentials;
        BisonTokenFetcher bisonTokenFetcher = viewModel;
        // The follow-up work sets LiveData and shows a snackbar, so it runs on the main thread.
        CoroutineDispatcher ioContext = bisonTokenFetcher.getMainDispatcher();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        try {
            // An empty saved string skips loading entirely, so the lazily held credentials store
            // is not touched in that case.
            if (bisonTokenFetcher.getCredentialStore().preferences.getString("pref_key_credentials", "").length() > 0) {
                bisonCredentials = ((BisonCredentialsStore) ((kotlin.Lazy) bisonTokenFetcher.getTokenStore()).getValue()).loadCredentials();
            } else {
                bisonCredentials = null;
            }
            // Both name and token must be non-empty, so a saved name with an empty token launches
            // nothing. A null name or token throws here and takes the error path below.
            if (bisonCredentials != null && bisonCredentials.getUserName().length() > 0 && bisonCredentials.getClientToken().length() > 0) {
                CoroutineLauncher.launch(coroutineScope, ioContext, null, new SetLoginCredentialsLambda(bisonTokenFetcher, bisonCredentials, null), 2);
            }
        } catch (Exception e) {
            // Failures from reading preferences, loading credentials or the checks above are shown
            // as a snackbar instead of escaping the coroutine.
            CoroutineLauncher.launch(coroutineScope, ioContext, null, new ShowLoginErrorLambda(bisonTokenFetcher, e, null), 2);
        }
        return Unit.INSTANCE;
    }
}
