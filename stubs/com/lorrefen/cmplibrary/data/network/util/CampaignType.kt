// Stand-in for the consent platform's (com.lorrefen, not served) campaign kinds.
package com.lorrefen.cmplibrary.data.network.util

enum class CampaignType { GDPR, CCPA, USNAT }
