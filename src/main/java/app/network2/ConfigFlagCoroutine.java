/*
 * Suspend lambda run with an HttpRequestBuilder receiver that records the enabled flag in the
 * request's attributes under PluginRunner.PLUGIN_KEY, as a supplier returning it boxed. create
 * binds the receiver into context on a fresh copy, and invoke runs that copy without suspending.
 */
package app.network2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import net.jalvovia.client.HttpRequestBuilder;
import app.headers.Plugin;
import app.headers.PluginKey;
import kotlin.ResultKt;

public final class ConfigFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend on an instance not made through create reaches a null
     * context.
     */
    public Object context;
    public final boolean enabled;

    public ConfigFlagCoroutine(boolean z, Continuation continuation2) {
        super(2, continuation2);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        Continuation continuation22 = continuation2;
        ConfigFlagCoroutine configFlagCoroutine = new ConfigFlagCoroutine(this.enabled, continuation22);
        configFlagCoroutine.context = obj;
        return configFlagCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConfigFlagCoroutine) create((HttpRequestBuilder) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object responseHand = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HttpRequestBuilder context = (HttpRequestBuilder) this.context;
        Plugin attributes = context.attributes;
        PluginKey key = PluginRunner.PLUGIN_KEY;
        // The lambda captures this local, so the stored supplier holds the boolean and not the
        // coroutine.
        boolean isDebug = this.enabled;
        attributes.put(key, () -> Boolean.valueOf(isDebug));
        return Unit.INSTANCE;
    }
}
