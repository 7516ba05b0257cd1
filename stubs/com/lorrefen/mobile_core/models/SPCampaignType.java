// Stand-in for the consent platform's (com.lorrefen, not served) campaign kinds.
package com.lorrefen.mobile_core.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SPCampaignType {
  GDPR, CCPA, USNAT;

  public static EnumEntries<SPCampaignType> a() {
    return EnumEntriesKt.enumEntries(values());
  }
}
