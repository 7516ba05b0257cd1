/*
 * Singleton that captures BuiltinTypes.instance once, during class initialization.
 */
package typeinfo;

public final class BuiltinTypesHolder
{
  public static BuiltinTypesHolder instance = null;
  public final BuiltinTypes types;

  static
  {
    new BuiltinTypesHolder();
  }

  public BuiltinTypesHolder()
  {
    instance = this;
    // DEFAULT_TAG is set in a static block, so it is not a compile-time constant. Reading it
    // therefore initializes TypeConstants, and through it BuiltinTypes.
    int tag = TypeConstants.DEFAULT_TAG;
    this.types = BuiltinTypes.instance;
  }
}
