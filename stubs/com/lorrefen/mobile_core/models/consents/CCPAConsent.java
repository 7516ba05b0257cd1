// Stand-in for the consent SDK's CCPA consent status (the SDK is not served): only the serializer factory the code calls.
package com.lorrefen.mobile_core.models.consents;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class CCPAConsent {
  public enum CCPAConsentStatus {
    ;

    public static KSerializer<CCPAConsentStatus> a() {
      return EnumsKt.createSimpleEnumSerializer("com.lorrefen.mobile_core.models.consents.CCPAConsent.CCPAConsentStatus", values());
    }
  }
}
