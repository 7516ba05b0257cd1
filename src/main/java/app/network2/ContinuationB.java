/*
 * Resume state for PluginRunner.runHooks: response, iterator, result and label persist here.
 * invokeSuspend saves the result, sets label's top bit and calls runHooks again with null
 * arguments and itself.
 */
package app.network2;

import kotlin.coroutines.Continuation;
import app.coroutines.ContinuationImpl;
import app.http.response.HttpResponse2;

import java.util.Iterator;

public final class ContinuationB extends ContinuationImpl {
    public HttpResponse2 plugin;
    public Iterator iterator;
    public Object result;
    public int label;

    public ContinuationB(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PluginRunner.runHooks(null, null, this);
    }
}
