/*
 * Coroutine body that reports an exception to the user as a snackbar, built from the exception's
 * own message. It completes in one pass without suspending.
 */
package app.support;

import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.model.Result;
import kotlin.ResultKt;

public final class ShowErrorSnackBarLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;
    public final BisonTokenFetcher viewModel;

    public ShowErrorSnackBarLambda(BisonTokenFetcher bisonTokenFetcher, Exception exc, Continuation continuation) {
        super(2, continuation);
        viewModel = bisonTokenFetcher;
        error = exc;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is unused; the copy carries only the view model and the error.
        return new ShowErrorSnackBarLambda(viewModel, error, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call runs a fresh instance once, with Unit as the resume value.
        ShowErrorSnackBarLambda showErrorSnackBarLambda = (ShowErrorSnackBarLambda) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showErrorSnackBarLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the snackbar is shown.
        ResultKt.throwOnFailure(result);
        // String.valueOf turns a null message into the text "null", so the snackbar always gets a
        // non-null string. The exception itself travels along in Result.Error.
        viewModel.showSnackBarMessage(new Result.Error(error, String.valueOf(error.getMessage())));
        return Unit.INSTANCE;
    }
}
