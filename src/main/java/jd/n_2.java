package jd;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Dispatchers.Main under the short name the code uses. */
public final class n_2 {
  public static final MainCoroutineDispatcher a = Dispatchers.getMain();

  private n_2() {}
}
