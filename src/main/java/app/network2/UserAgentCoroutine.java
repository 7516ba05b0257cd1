/*
 * Four-parameter suspend lambda that sets the User-Agent header of an HttpRequestBuilder to the
 * captured agent string, after logging a debug line with the request URL on UserAgentPlugin's
 * logger. invoke copies agent into a fresh instance bound to the builder and runs it at once;
 * invokeSuspend never suspends.
 */
package app.network2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function4;
import app.http.HeaderSets;
import net.jalvovia.client.HttpRequestBuilder;
import app.requests.AndroidContextHolder;

import java.util.List;
import kotlin.ResultKt;

public final class UserAgentCoroutine extends SuspendLambda implements Function4 {
    public HttpRequestBuilder context;
    /**
     * Fixed at construction and carried over to each copy made by invoke.
     */
    public final String agent;

    public UserAgentCoroutine(String str, Continuation continuation2) {
        super(4, continuation2);
        this.agent = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Continuation p4tmp = (Continuation) p4;
        UserAgentCoroutine userAgentCoroutine = new UserAgentCoroutine(this.agent, p4tmp);
        // The builder is the second argument; the first and third are ignored.
        userAgentCoroutine.context = (HttpRequestBuilder) p2;
        return userAgentCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object responseHand = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HttpRequestBuilder context = this.context;
        UserAgentPlugin.pluginKey.debug("Adding User-Agent header: agent for " + context.url);
        List headerList = HeaderSets.DEFAULT;
        AndroidContextHolder.setHeader(context, "User-Agent", this.agent);
        return Unit.INSTANCE;
    }
}
