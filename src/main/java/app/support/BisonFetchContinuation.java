package app.support;

import app.coroutines.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.remote.service.HttpApi;

/**
 * Resumption point for BisonViewModel.fetchToken. It stores the resumed value and calls back into
 * fetchToken.
 */
public final class BisonFetchContinuation extends ContinuationImpl {
    public HttpApi httpApi;
    public final BisonViewModel owner;
    public Object result;
    public int label;

    public BisonFetchContinuation(BisonViewModel bisonViewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = bisonViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // high bit marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        // The call re-enters fetchToken with this continuation and its saved label and result.
        // This body returns whatever fetchToken returns, suspended marker or result.
        return owner.fetchToken(null, this);
    }
}
