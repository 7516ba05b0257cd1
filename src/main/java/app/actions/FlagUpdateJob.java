package app.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * A one-time coroutine job that passes the given string and flag to
 * [UrlOpener#openInBrowser].
 *
 * @param urlOpener The opener to call.
 * @param owner The string argument passed on.
 * @param value The boolean argument passed on.
 * @param $completion The continuation provided by the coroutine scope.
 */
public final class FlagUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Despite its name, $key holds the UrlOpener that receives the call.
   */
  public final UrlOpener $key;
  public final String owner;
  public final boolean value;

  public FlagUpdateJob(
      UrlOpener urlOpener,
      String owner,
      boolean value,
      Continuation $completion) {
    // The arity 2 matches invoke(scope, continuation).
    super(2, $completion);
    this.$key = urlOpener;
    this.owner = owner;
    this.value = value;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    UrlOpener $key = this.$key;
    String owner = this.owner;
    boolean value1 = this.value;
    // The value argument is ignored; all three captured values are copied, so a restarted job
    // opens the same target with the same flag.
    return new FlagUpdateJob(
        $key, owner, value1, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    Object result =
        create((CoroutineScope) coroutineScope, (Continuation) continuation);
    // Every invoke runs a fresh instance, starting its body with Unit.
    return ((FlagUpdateJob) result).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    UrlOpener $key = this.$key;
    String owner = this.owner;
    boolean value = this.value;
    // Called once per run with no suspension, so the job always completes in this call.
    $key.openInBrowser(owner, value);
    return Unit.INSTANCE;
  }

}
