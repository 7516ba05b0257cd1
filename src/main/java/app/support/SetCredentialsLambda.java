/*
 * Coroutine body that publishes a captured set of credentials to the view model's
 * credentialsState. It never suspends and finishes in a single pass.
 */
package app.support;

import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.model.BisonCredentials;
import kotlin.ResultKt;

public final class SetCredentialsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BisonCredentials credentials;
    public final BisonTokenFetcher viewModel;

    public SetCredentialsLambda(BisonTokenFetcher bisonTokenFetcher, BisonCredentials bisonCredentials, Continuation continuation) {
        super(2, continuation);
        viewModel = bisonTokenFetcher;
        credentials = bisonCredentials;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored, because the body needs only the captured view model and
        // credentials.
        return new SetCredentialsLambda(viewModel, credentials, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each invoke builds a fresh instance and runs its body once with Unit as the resume
        // value, then returns Unit.
        SetCredentialsLambda setCredentialsLambda = (SetCredentialsLambda) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setCredentialsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(result);
        viewModel.credentialsState.setValue(credentials);
        return Unit.INSTANCE;
    }
}
