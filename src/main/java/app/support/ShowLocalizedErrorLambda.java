/*
 * Coroutine body that shows a snackbar for an exception on the login-state view model. The text is
 * a fixed localized headline rather than the exception's message. The body finishes in one pass
 * without suspending.
 */
package app.support;

import app.actions.ResourceReader;
import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.R;
import de.oblefen.net.data.model.Result;
import kotlin.ResultKt;

public final class ShowLocalizedErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;
    public final BisonLoginStateViewModel viewModel;

    public ShowLocalizedErrorLambda(BisonLoginStateViewModel bisonLoginStateViewModel, Exception exc, Continuation continuation) {
        super(2, continuation);
        viewModel = bisonLoginStateViewModel;
        error = exc;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model and the error are carried into the new instance; the scope is
        // ignored.
        return new ShowLocalizedErrorLambda(viewModel, error, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke creates and runs a fresh instance once with Unit, then returns Unit.
        ShowLocalizedErrorLambda showLocalizedErrorLambda = (ShowLocalizedErrorLambda) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showLocalizedErrorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any resource is read.
        ResultKt.throwOnFailure(result);
        BisonLoginStateViewModel bisonLoginStateViewModel = viewModel;
        // The first read of the lazy resources delegate creates the ResourceReader, and later
        // reads reuse it. The exception stays in Result.Error, while the text is always
        // R.string.errorDefaultHeadline, whatever the error.
        viewModel.showSnackBarMessage(new Result.Error(error, ((ResourceReader) ((kotlin.Lazy) bisonLoginStateViewModel.resources$delegate).getValue()).loadString(R.string.errorDefaultHeadline)));
        return Unit.INSTANCE;
    }
}
