package Ea;

import io.ktor.util.date.WeekDay;

/** ktor's WeekDay under the short name the code uses. */
public final class f_2 {
  private f_2() {}

  public static WeekDay[] values() {
    return WeekDay.values();
  }
}
