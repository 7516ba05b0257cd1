/*
 * Three-parameter suspend lambda that inspects a request's attributes for
 * AttributeKeys.CONFIGURE_KEY. invoke builds a fresh instance bound to the first argument as an
 * HttpRequestBuilder, ignores the second, and runs it at once; invokeSuspend returns null when the
 * key has no entry and throws otherwise.
 */
package app.network2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function3;
import net.jalvovia.client.HttpRequestBuilder;
import kotlin.ResultKt;

public final class ConfigureClientCoroutine extends SuspendLambda implements Function3 {
    public HttpRequestBuilder pluginContext;

    /**
     * arity is passed through to SuspendLambda; invoke always uses 3.
     */
    public ConfigureClientCoroutine(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation p3tmp = (Continuation) p3;
        ConfigureClientCoroutine configureClientCoroutine = new ConfigureClientCoroutine(3, p3tmp);
        configureClientCoroutine.pluginContext = (HttpRequestBuilder) p1;
        return configureClientCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object responseHand = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HttpRequestBuilder pluginCtx = this.pluginContext;
        // A null lookup is the only path that completes normally.
        if (pluginCtx.attributes.get(AttributeKeys.CONFIGURE_KEY) == null) {
            return null;
        }
        // a stored value can never be of the expected type
        throw new ClassCastException();
    }
}
