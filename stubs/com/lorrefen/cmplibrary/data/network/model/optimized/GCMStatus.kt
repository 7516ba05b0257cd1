// Stand-in for the consent platform's (com.lorrefen, not served) Google consent-mode status.
package com.lorrefen.cmplibrary.data.network.model.optimized

enum class GCMStatus { GRANTED, DENIED }
