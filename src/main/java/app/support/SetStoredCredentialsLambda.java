/*
 * Coroutine body that writes captured credentials into the login-state view model's
 * credentialsState and returns at once. credentialsState is not declared in that view model
 * itself, so it comes from its superclass.
 */
package app.support;

import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.model.BisonCredentials;
import kotlin.ResultKt;

public final class SetStoredCredentialsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BisonCredentials credentials;
    public final BisonLoginStateViewModel viewModel;

    public SetStoredCredentialsLambda(BisonLoginStateViewModel bisonLoginStateViewModel, BisonCredentials bisonCredentials, Continuation continuation) {
        super(2, continuation);
        viewModel = bisonLoginStateViewModel;
        credentials = bisonCredentials;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept, because nothing in the body launches further work.
        return new SetStoredCredentialsLambda(viewModel, credentials, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke creates a new instance for each call and runs its body once with Unit, then
        // returns Unit.
        SetStoredCredentialsLambda setStoredCredentialsLambda = (SetStoredCredentialsLambda) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setStoredCredentialsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown here, so the state is left unchanged.
        ResultKt.throwOnFailure(result);
        viewModel.credentialsState.setValue(credentials);
        return Unit.INSTANCE;
    }
}
