// Stand-in for the consent platform's (com.lorrefen, not served) CCPA consent; only its status kinds are used.
package com.lorrefen.mobile_core.models.consents;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CCPAConsent {
  private CCPAConsent() {}

  public enum CCPAConsentStatus {
    ConsentedAll, RejectedAll, RejectedSome, RejectedNone;

    public static EnumEntries<CCPAConsentStatus> a() {
      return EnumEntriesKt.enumEntries(values());
    }
  }
}
