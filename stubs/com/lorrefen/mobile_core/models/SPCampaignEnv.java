// Stand-in for the consent platform's (com.lorrefen, not served) campaign environment.
package com.lorrefen.mobile_core.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SPCampaignEnv {
  STAGE, PUBLIC;

  public static EnumEntries<SPCampaignEnv> a() {
    return EnumEntriesKt.enumEntries(values());
  }
}
