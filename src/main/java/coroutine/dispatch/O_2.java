package coroutine.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers.Default under the short name the code uses. */
public final class O_2 {
  public static final CoroutineDispatcher a = Dispatchers.getDefault();

  private O_2() {}
}
