package app.support;

import app.coroutines.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.oblefen.net.data.remote.service.HttpApi;

import java.io.IOException;

/**
 * Resumption point for the token request (BisonViewModel.fetchToken). The label and result persist across
 * suspensions.
 */
public final class BisonAccountViewModelContinuation extends ContinuationImpl {
    public HttpApi httpApi;
    public final BisonTokenFetcher owner;
    public Object result;
    public BisonTokenFetcher viewModel;
    public int label;

    public BisonAccountViewModelContinuation(BisonTokenFetcher bisonTokenFetcher, ContinuationImpl continuation) {
        super(continuation);
        owner = bisonTokenFetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // high bit marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        // fetchToken is re-entered on the owner with this continuation. This body
        // reports whatever fetchToken returns.
        return owner.fetchToken((String) null, this);
    }
}
