// Stand-in for the consent SDK's MSPA flag (the SDK is not served): only the serializer factory the code calls.
package com.lorrefen.mobile_core.network.requests;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class IncludeData {
  public enum MspaBinaryFlag {
    ;

    public static KSerializer<MspaBinaryFlag> a() {
      return EnumsKt.createSimpleEnumSerializer("com.lorrefen.mobile_core.network.requests.IncludeData.MspaBinaryFlag", values());
    }
  }
}
