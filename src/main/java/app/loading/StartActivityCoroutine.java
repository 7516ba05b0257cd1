/*
 * Suspendable two-argument lambda that starts a fixed Intent from a FastStartActivity inside a
 * coroutine scope. Activity and intent are captured once and copied by create into each new
 * instance, so repeated invokes never share coroutine state. The body finishes without suspending
 * and yields Unit.INSTANCE.
 */
package app.loading;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import de.oblefen.net.loading.FastStartActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartActivityCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final FastStartActivity activity;
  public final Intent intent;

  public StartActivityCoroutine(FastStartActivity activity, Intent intent,
                                Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
    this.intent = intent;
  }

  /**
   * Runs in a single step without suspending: it starts the activity and returns Unit.INSTANCE.
   */
  @Override
  public Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result passed in is rethrown here, so startActivity is skipped when resumption
    // failed.
    ResultKt.throwOnFailure(object);

    activity.startActivity(intent);
    return Unit.INSTANCE;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // The value argument is ignored; the new instance keeps the same activity and intent and binds
    // to the given continuation.
    return new StartActivityCoroutine(activity, intent, continuation);
  }

  /**
   * Each call builds a fresh instance and runs it at once with Unit.INSTANCE as input.
   */
  @Override
  public Object invoke(Object scope, Object continuation) {
    return ((StartActivityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
