package app.support;

import app.coroutines.ContinuationImpl;
import app.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.remote.service.HttpApi;

/**
 * Resumption point for BisonViewModel2.fetchStartMode. The label and result are kept between
 * suspensions.
 */
public final class SessionRepositoryContinuation extends ContinuationImpl {
    public HttpApi httpApi;
    public final BisonViewModel2 owner;
    public BisonViewModel2 repository;
    public Object result;
    public int label;

    public SessionRepositoryContinuation(BisonViewModel2 bisonViewModel2, ContinuationImpl continuation) {
        super(continuation);
        owner = bisonViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // For example, label 1 becomes 0x80000001, and masking the high bit off gives 1 back.
        result = value;
        // high bit marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        // The static fetchStartMode is re-entered with the owner and this continuation.
        BisonViewModel2.fetchStartMode(owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
