/*
 * Adapts a DeferredSource to Function: apply ignores its argument and returns a fresh call to the
 * source's initializer.
 */
package app.lazy;

import java.util.function.Function;

public final class InvokeFunction implements Function {
  public final DeferredSource source;

  public InvokeFunction(DeferredSource source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object t) {
    return source.initializer.invoke();
  }
}
