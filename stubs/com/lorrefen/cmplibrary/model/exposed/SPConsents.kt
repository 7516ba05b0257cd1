// Stand-in for the consent platform's (com.lorrefen, not served) consent result handed to the app.
package com.lorrefen.cmplibrary.model.exposed

import com.lorrefen.cmplibrary.data.network.model.optimized.GCMStatus

class GDPRPurposeGrants(val granted: Boolean, val purposeGrants: Map<String, Boolean> = emptyMap())

class GoogleConsentMode(
    val analyticsStorage: GCMStatus?,
    val adStorage: GCMStatus?,
    val adUserData: GCMStatus?,
    val adPersonalization: GCMStatus?,
)

class GDPRConsent(
    val euconsent: String,
    val grants: Map<String, GDPRPurposeGrants>,
    val googleConsentMode: GoogleConsentMode?,
)

class SPGDPR(val consent: GDPRConsent)

class SPConsents(val gdpr: SPGDPR?)
