// Stand-in for the consent platform's (com.lorrefen, not served) lazy library factory.
package com.lorrefen.cmplibrary.creation.delegate

import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.creation.SpCmpBuilder

fun spConsentLibLazy(block: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> =
    lazy { SpCmpBuilder().apply(block).build() }
