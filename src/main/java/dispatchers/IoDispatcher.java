package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Kotlin's main-thread dispatcher under the name the code uses. */
public final class IoDispatcher {
  public static final CoroutineDispatcher INSTANCE = Dispatchers.getMain();

  private IoDispatcher() {}
}
