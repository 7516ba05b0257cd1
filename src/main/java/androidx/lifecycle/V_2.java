package androidx.lifecycle;

/** A lifecycle library step under the short name the code uses. */
public final class V_2 {
  private V_2() {}

  /** The lifecycle library's step on an f0; nothing of it is used here, so the value is handed back. */
  public static Object e(f0 owner) {
    return owner;
  }
}
