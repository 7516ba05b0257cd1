package com.bumptech.glide;

/** Short names the code uses for Kotlin's lazy builders (not Glide). */
public final class c_2 {
  private c_2() {}

  public static <T> kotlin.Lazy<T> D(
      kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
    return kotlin.LazyKt.lazy(mode, initializer);
  }

  public static <T> kotlin.Lazy<T> E(kotlin.jvm.functions.Function0<? extends T> initializer) {
    return kotlin.LazyKt.lazy(initializer);
  }
}
