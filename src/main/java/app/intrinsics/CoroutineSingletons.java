package app.intrinsics;

/** Kotlin's coroutine marker values under the name the code uses. */
public final class CoroutineSingletons {
  public static final Object COROUTINE_SUSPENDED =
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

  private CoroutineSingletons() {}
}
