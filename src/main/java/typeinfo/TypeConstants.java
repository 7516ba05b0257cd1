/*
 * Holds DEFAULT_TAG. Its static block also forces BuiltinTypes to initialize by touching
 * BuiltinTypes.instance.
 */
package typeinfo;

public final class TypeConstants
{
  public static final int DEFAULT_TAG;

  static
  {
    DEFAULT_TAG = 0;
    BuiltinTypes.instance.getClass();
  }
}
