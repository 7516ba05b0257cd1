package app.loading;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import de.oblefen.net.loading.FastStartActivity;

import coroutine.dispatch.C_2;

import wb.y_2;

/**
 * Takes two arguments, a scope and a continuation, as the arity passed to the superclass states.
 */
public final class LaunchActivityCoroutine extends Cb.j_2
    implements Kb.c_2 {
  public final FastStartActivity activity;
  public final Intent intent;

  public LaunchActivityCoroutine(FastStartActivity activity, Intent intent,
                                Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
    this.intent = intent;
  }

  /**
   * Completes on the first call: the intent is started and y_2.a returned, with no suspension
   * point.
   */
  @Override
  public Object invokeSuspend(Object object) {
    Bb.a_2 coroutineSingletons = Bb.a_2.COROUTINE_SUSPENDED;
    com.bumptech.glide.d_2.y(object);
    activity.startActivity(intent);
    return y_2.a;
  }

  /**
   * The incoming value is unused; only activity, intent and the new continuation carry over.
   */
  @Override
  public Continuation create(Object value, Continuation continuation) {
    return new LaunchActivityCoroutine(activity, intent, continuation);
  }

  /**
   * Creates a new instance per call and immediately runs its body with y_2.a.
   */
  @Override
  public Object invoke(Object scope, Object continuation) {
    return ((LaunchActivityCoroutine) create((C_2) scope, (Continuation) continuation)).invokeSuspend(y_2.a);
  }
}
