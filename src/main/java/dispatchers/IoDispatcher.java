package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Kotlin's IO dispatcher under the name the code uses. */
public final class IoDispatcher {
  public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

  private IoDispatcher() {}
}
