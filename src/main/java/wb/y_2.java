package wb;

/** Kotlin's Unit under the short name the code uses. */
public final class y_2 {
  public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

  private y_2() {}
}
