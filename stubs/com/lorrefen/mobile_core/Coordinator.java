// Stand-in for the consent platform's (com.lorrefen, not served) coordinator; only its state kinds are used.
package com.lorrefen.mobile_core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class Coordinator {
  private Coordinator() {}

  /** The coordinator's state kinds, as the SDK's serializers list them. */
  public enum State {
    IDLE, LOADING, READY;
  }

  public static EnumEntries<State> a() {
    return EnumEntriesKt.enumEntries(State.values());
  }
}
