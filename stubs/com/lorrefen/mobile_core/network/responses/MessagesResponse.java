// Stand-in for the consent platform's (com.lorrefen, not served) messages response; only the campaign kinds are used.
package com.lorrefen.mobile_core.network.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class MessagesResponse {
  private MessagesResponse() {}

  public enum Campaign {
    GDPR, CCPA, USNAT;

    public static EnumEntries<Campaign> a() {
      return EnumEntriesKt.enumEntries(values());
    }
  }
}
