package app.support;

import app.coroutines.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.remote.service.HttpApi;

/**
 * Resumption point for StartModeResolver.resolve. The label and result are kept between
 * suspensions.
 */
public final class SessionRepositoryContinuation extends ContinuationImpl {
    public HttpApi httpApi;
    public final BisonMainViewModel owner;
    public BisonMainViewModel repository;
    public Object result;
    public int label;

    public SessionRepositoryContinuation(BisonMainViewModel bisonViewModel2, ContinuationImpl continuation) {
        super(continuation);
        owner = bisonViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // For example, label 1 becomes 0x80000001, and masking the high bit off gives 1 back.
        result = value;
        // high bit marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        // StartModeResolver.resolve is re-entered for the owner with this continuation.
        return new StartModeResolver(owner).resolve(null, this);
    }
}
