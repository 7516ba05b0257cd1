// Stand-in for the consent platform's (com.lorrefen, not served) core library object. The choice itself
// is asked by SpConsentLib's plain dialog; this object only takes message views it was handed off the screen.
package com.lorrefen.cmplibrary

import android.view.View
import android.view.ViewGroup

class SpConsentLibMobileCore {
    companion object {
        /** Takes a message view off the screen (nothing happens if it is not shown). */
        @JvmStatic
        fun d(lib: SpConsentLibMobileCore, view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        /** A step of the core library's message flow; no message is shown here, so it does nothing. */
        @JvmStatic
        fun b(lib: SpConsentLibMobileCore) {
        }
    }
}
