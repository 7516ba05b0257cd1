package coroutine.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's launch (with its defaults for a null context or start) under the short name the code uses. */
public final class E_2 {
  private E_2() {}

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Job v(
      CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
    return BuildersKt.launch(
        scope,
        context == null ? EmptyCoroutineContext.INSTANCE : context,
        start == null ? CoroutineStart.DEFAULT : start,
        block);
  }
}
