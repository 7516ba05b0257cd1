package app.coroutines;

import app.di.Continuation2;
import app.di.CoroutineContext;
import app.di.EmptyCoroutineContext2;

public abstract class RestrictedCoroutine extends ContinuationImpl {

    public RestrictedCoroutine(Continuation2 continuation2) {
        super(continuation2);
        // A null continuation is accepted. Any other continuation must carry the empty context, or
        // construction fails.
        if (continuation2 != null && continuation2.getContext() != EmptyCoroutineContext2.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    /**
     * Always the empty context, whatever the parent carries.
     */
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext2.INSTANCE;
    }
}
