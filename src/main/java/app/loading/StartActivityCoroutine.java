package app.loading;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import de.oblefen.net.loading.FastStartActivity;

import coroutine.dispatch.C_2;

import wb.y_2;

/**
 * Arity 2 is passed to the superclass; invoke takes a scope and a continuation.
 */
public final class StartActivityCoroutine extends Cb.j_2
    implements Kb.c_2 {
  public final FastStartActivity activity;
  public final Intent intent;

  public StartActivityCoroutine(FastStartActivity activity, Intent intent,
                                Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
    this.intent = intent;
  }

  /**
   * Runs in a single step without suspending: it starts the activity and returns y_2.a.
   */
  @Override
  public Object invokeSuspend(Object object) {
    Bb.a_2 coroutineSingletons = Bb.a_2.COROUTINE_SUSPENDED;
    com.bumptech.glide.d_2.y(object);

    activity.startActivity(intent);
    return y_2.a;
  }

  /**
   * The value is ignored; activity and intent are copied into a new instance bound to the given
   * continuation.
   */
  @Override
  public Continuation create(Object value, Continuation continuation) {
    return new StartActivityCoroutine(activity, intent, continuation);
  }

  /**
   * Each call builds a fresh instance and runs it at once with y_2.a as input.
   */
  @Override
  public Object invoke(Object scope, Object continuation) {
    return ((StartActivityCoroutine) create((C_2) scope, (Continuation) continuation)).invokeSuspend(y_2.a);
  }
}
