// Stand-in for the consent platform's (com.lorrefen, not served) client callbacks, which the app implements.
package com.lorrefen.cmplibrary

import android.view.View
import com.lorrefen.cmplibrary.core.nativemessage.MessageStructure
import com.lorrefen.cmplibrary.model.ConsentAction
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

interface SpClient {
    fun onUIFinished(view: View)
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction
    fun onConsentReady(consent: SPConsents)
    fun onError(error: Throwable)
    fun onMessageReady(message: JSONObject)
    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
    fun onNoIntentActivitiesFound(url: String)
    fun onSpFinished(sPConsents: SPConsents)
}
