package Ea;

import io.ktor.util.date.Month;

/** ktor's Month under the short name the code uses. */
public final class e_2 {
  private e_2() {}

  public static Month[] values() {
    return Month.values();
  }
}
