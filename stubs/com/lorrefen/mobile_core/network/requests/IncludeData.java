// Stand-in for the consent platform's (com.lorrefen, not served) request options; only the MSPA flag kinds are used.
package com.lorrefen.mobile_core.network.requests;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class IncludeData {
  private IncludeData() {}

  public enum MspaBinaryFlag {
    No, Yes;

    public static EnumEntries<MspaBinaryFlag> a() {
      return EnumEntriesKt.enumEntries(values());
    }
  }

  public enum MspaTernaryFlag {
    No, Yes, NotApplicable;

    public static EnumEntries<MspaTernaryFlag> a() {
      return EnumEntriesKt.enumEntries(values());
    }
  }
}
