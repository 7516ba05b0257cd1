/*
 * Suspend lambda of two arguments that reports whether a ContentBase value is present. invoke
 * builds a fresh instance holding the argument and runs it at once with a successful Unit result,
 * so the answer is simply whether the first argument is non-null.
 */
package app.ktor;

import app.coroutines.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import content.ContentBase;

import suspension.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResponsePresenceCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: invoking with null yields false, and invoking with any ContentBase yields true.
        return Boolean.valueOf(((ContentBase) this.L$0) != null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity 2 matches the Function2 interface this lambda implements.
        ResponsePresenceCheck check = new ResponsePresenceCheck(2, continuation);
        check.L$0 = obj;
        return check;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument that is not a ContentBase throws ClassCastException here. Null
        // passes the cast and leads to false.
        return ((ResponsePresenceCheck) create((ContentBase) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ResponsePresenceCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
