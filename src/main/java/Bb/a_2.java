package Bb;

/** Kotlin's coroutine marker values under the short name the code uses. */
public final class a_2 {
  public static final Object COROUTINE_SUSPENDED =
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

  private a_2() {}
}
