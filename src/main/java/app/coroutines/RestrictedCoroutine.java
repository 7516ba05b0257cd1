/*
 * Base for coroutines that must run without any context. It rejects a continuation that carries a
 * non-empty context, and always reports the empty context itself.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends ContinuationImpl {

    public RestrictedCoroutine(Continuation<Object> continuation2) {
        super(continuation2);
        // A null continuation is accepted; only a non-null one with some other context is
        // rejected.
        if (continuation2 != null && continuation2.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
