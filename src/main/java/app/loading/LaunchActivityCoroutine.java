/*
 * Suspendable two-argument lambda that starts a fixed Intent from a FastStartActivity inside a
 * coroutine scope. The activity and intent are captured at construction and copied by create, so
 * every invoke works on a new instance that shares them. The body has no suspension point, so a
 * call finishes in one pass and returns Unit.INSTANCE.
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

public final class LaunchActivityCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final FastStartActivity activity;
  public final Intent intent;

  public LaunchActivityCoroutine(FastStartActivity activity, Intent intent,
                                Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
    this.intent = intent;
  }

  /**
   * Completes on the first call: the intent is started and Unit.INSTANCE returned, with no suspension
   * point.
   */
  @Override
  public Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result passed in is rethrown here, so the activity is not started after a failed
    // resumption.
    ResultKt.throwOnFailure(object);
    activity.startActivity(intent);
    return Unit.INSTANCE;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // The value argument is ignored; only the captured activity and intent are carried into the
    // new instance bound to the given continuation.
    return new LaunchActivityCoroutine(activity, intent, continuation);
  }

  /**
   * Creates a new instance per call and immediately runs its body with Unit.INSTANCE.
   */
  @Override
  public Object invoke(Object scope, Object continuation) {
    return ((LaunchActivityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
