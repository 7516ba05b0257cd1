/*
 * Holds a suspended runPlugins call's error, request context, iterator and label across
 * resumption. On resume it stores the result, sets label's sign bit and re-enters runPlugins with
 * only itself.
 */
package app.network2;

import kotlin.coroutines.Continuation;
import app.coroutines.ContinuationImpl;
import app.http.request.RequestContext;

import java.util.Iterator;

public final class ContinuationA extends ContinuationImpl {
    public Throwable error;
    public RequestContext plugin;
    public Iterator iterator;
    public Object result;
    public int label;

    public ContinuationA(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PluginRunner.runPlugins(null, null, null, this);
    }
}
