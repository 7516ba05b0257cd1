package coroutine.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Kotlin's default dispatcher under the names the code uses. */
public final class AppDispatchers {
  public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
  public static final CoroutineDispatcher DEFAULT = defaultDispatcher;

  private AppDispatchers() {}
}
