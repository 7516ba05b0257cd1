package com.bumptech.glide;

/** Short names the code uses for Kotlin result helpers (not Glide). */
public final class d_2 {
  private d_2() {}

  /** Rethrows the failure a coroutine resumed with (Kotlin's throwOnFailure). */
  public static void y(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }
}
