package app.actions;

/**
 * Holds a [ThemeChecker] dependency.
 *
 * @property dependency The wrapped dependency.
 */
public final class ProviderWrapper {
  /**
   * Set once in the constructor; the wrapper adds no behaviour of its own.
   */
  public final ThemeChecker dependency;

  public ProviderWrapper(ThemeChecker dependency) {
    this.dependency = dependency;
  }
}
