/*
 * v passes its arguments unchanged to coroutine.dispatch.E_2.v and returns the Job it launches.
 */
package ed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's launch under the short name the code uses. */
public final class E_2 {
  /**
   * The private constructor leaves only the static method to use.
   */
  private E_2() {}

  @SuppressWarnings("rawtypes")
  public static Job v(
      CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
    return coroutine.dispatch.E_2.v(scope, context, start, block, defaults);
  }
}
