/*
 * Two-parameter suspend lambda that looks up AttributeKeys.RESPONSE_KEY in the attributes of the
 * request behind an HttpResponse2, reached through its call. create stores the response in payload
 * on a fresh instance and invoke runs it at once; invokeSuspend never suspends and returns null
 * when the key is absent.
 */
package app.network2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.http.response.HttpResponse2;
import app.headers.Plugin;
import kotlin.ResultKt;

public final class ResponseCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned only by create, so invokeSuspend must run on an instance made that way.
     */
    public Object payload;

    public ResponseCheckCoroutine(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The copy always gets arity 2, whatever this instance was built with.
        ResponseCheckCoroutine responseCheckCoroutine = new ResponseCheckCoroutine(2, continuation2);
        responseCheckCoroutine.payload = obj;
        return responseCheckCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseCheckCoroutine) create((HttpResponse2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object responseHand = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HttpResponse2 response = (HttpResponse2) this.payload;
        Plugin attributes = response.getCall().getRequest().getAttributes();
        if (attributes.get(AttributeKeys.RESPONSE_KEY) == null) {
            return null;
        }
        // a stored value can never be of the expected type
        throw new ClassCastException();
    }
}
