/*
 * Suspend lambda of two arguments that tests whether there is data to act on. It yields true when
 * its first argument is non-null or the captured channel's e() returns true. Each call makes a
 * fresh instance through create, so calls share only the captured channel.
 */
package app.ktor;

import app.coroutines.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import io.ktor.utils.io.t_2;

import suspension.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HasDataPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final t_2 $channel;

    public HasDataPredicate(t_2 channel, Continuation continuation) {
        super(2, continuation);
        this.$channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any check runs.
        ResultKt.throwOnFailure(obj);
        // The channel is only consulted when L$0 is null, because || short-circuits.
        return Boolean.valueOf(this.L$0 != null || this.$channel.e());
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the channel is carried over. The new instance gets its own L$0, so concurrent
        // invocations do not overwrite each other's argument.
        HasDataPredicate predicate = new HasDataPredicate(this.$channel, continuation);
        predicate.L$0 = obj;
        return predicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as a successful result, so throwOnFailure does not throw on this path.
        return ((HasDataPredicate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
