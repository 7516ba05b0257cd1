/*
 * Coroutine body that AutoLoginLambda launches on the main dispatcher once the saved credentials
 * have a non-empty name and token. It stores those credentials in credentialsState in one step,
 * without suspending.
 */
package app.support;

import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.model.BisonCredentials;
import kotlin.ResultKt;

public final class SetLoginCredentialsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BisonCredentials credentials;
    public final BisonTokenFetcher viewModel;

    public SetLoginCredentialsLambda(BisonTokenFetcher bisonTokenFetcher, BisonCredentials bisonCredentials, Continuation continuation) {
        super(2, continuation);
        viewModel = bisonTokenFetcher;
        credentials = bisonCredentials;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is dropped; only the captured view model and credentials travel to the
        // new instance.
        return new SetLoginCredentialsLambda(viewModel, credentials, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance runs per call, and its body is started with Unit as the resume value.
        SetLoginCredentialsLambda setLoginCredentialsLambda = (SetLoginCredentialsLambda) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setLoginCredentialsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any state changes.
        ResultKt.throwOnFailure(result);
        // Because the launcher uses the main dispatcher, this update runs on the main thread.
        viewModel.credentialsState.setValue(credentials);
        return Unit.INSTANCE;
    }
}
