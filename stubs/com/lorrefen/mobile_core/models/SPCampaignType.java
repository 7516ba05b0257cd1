// Stand-in for the consent SDK's campaign type (the SDK is not served): only the serializer factory the code calls.
package com.lorrefen.mobile_core.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum SPCampaignType {
  ;

  public static KSerializer<SPCampaignType> a() {
    return EnumsKt.createSimpleEnumSerializer("com.lorrefen.mobile_core.models.SPCampaignType", values());
  }
}
