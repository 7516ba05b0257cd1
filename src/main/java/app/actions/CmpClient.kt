/*
 * Bridges the consent library and the app. It configures the GDPR campaign from GdprProperties,
 * builds the consent library once under a persistent auth id, and receives the library's callbacks
 * as its SpClient. When consent is ready, it stores the grant flags in fields and in
 * PreferenceStore, publishes the denied vendors to HttpApi and starts a token request. When the
 * flow finishes, it passes the Google consent mode to Firebase Analytics. The fields start from
 * stored preferences, so values from an earlier run can be read before any callback arrives.
 */
package app.actions

import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elronex.ElroNex
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrefen.cmplibrary.NativeMessageController
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.core.nativemessage.MessageStructure
import com.lorrefen.cmplibrary.creation.SpConfigDataBuilder
import com.lorrefen.cmplibrary.creation.delegate.spConsentLibLazy
import com.lorrefen.cmplibrary.data.network.model.optimized.GCMStatus
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.ConsentAction
import com.lorrefen.cmplibrary.model.MessageLanguage
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import de.oblefen.net.R
import de.oblefen.net.data.model.GdprProperties
import de.oblefen.net.data.remote.service.HttpApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.UUID

class CmpClient(
    private val preferences: PreferenceStore,
    val gdprProperties: GdprProperties,
    resources: ResourceProvider
) : SpClient {

    val enabled = true

    /**
     * Built once per instance: German message language, the GDPR campaign only, and a message
     * timeout of 10000 passed straight to the builder.
     */
    val spConfig = SpConfigDataBuilder()
        .addAccountId(gdprProperties.accountId)
        .addPropertyId(gdprProperties.propertyId)
        .addPropertyName(gdprProperties.property)
        .addMessageLanguage(MessageLanguage.GERMAN)
        .addCampaign(CampaignType.GDPR)
        .addMessageTimeout(10000)
        .build()

    /**
     * Keys looked up in the consent's grants map in onConsentReady; a key that matches no grant
     * reads as not granted.
     */
    private val facebookGrantId = resources.loadString(R.string.gdpr_facebook_grant_id)
    private val oblefenGrantId = resources.loadString(R.string.gdpr_oblefen_grant_id)
    private val mediaImpactGrantId = resources.loadString(R.string.gdpr_media_impact_grant_id)
    private val daltalixGrantId = resources.loadString(R.string.gdpr_daltalix_grant_id)

    /**
     * Starts from the stored flag (false when never set) and becomes true in onUIFinished, which
     * also persists it.
     */
    var consentReady = preferences.getBoolean("pref_key_gdpr_user_consent_ready", false)

    val titleText = resources.loadString(R.string.gdpr_title_text)
    val summaryText = resources.loadString(R.string.gdpr_summary_text)

    var spConsentLib: SpConsentLib? = null

    /**
     * Kept in memory only, unlike the flags below; it stays empty until onConsentReady, which also
     * sets it to empty when there is no euconsent string.
     */
    var euConsent: String = ""
    /**
     * Seeded from preferences so a previous run's "1" or "0" can be read before the library
     * reports; an empty string means nothing has been stored yet.
     */
    var facebookGranted: String = preferences.getString("pref_key_gdpr_facebook_granted", "")
    var oblefenGranted: String = preferences.getString("pref_key_gdpr_oblefen_net_granted", "")
    var mediaImpactGranted: String = preferences.getString("pref_key_gdpr_media_impact_granted", "")
    var daltalixGranted: Boolean = preferences.getBoolean("pref_key_gdpr_daltalix_granted", false)

    var nullText = "null"

    /**
     * Returns the stored id. If the stored id is empty, it creates a random UUID and saves it
     * first, so later calls and later launches reuse the same id.
     */
    fun getAuthId(): String {
        return preferences.getString("pref_key_gdpr_auth_id", "").ifEmpty {
            val uniqueId = UUID.randomUUID().toString()
            preferences.putString("pref_key_gdpr_auth_id", uniqueId)
            uniqueId
        }
    }

    fun loadConsentMessage(activity: FragmentActivity) {
        if (!enabled) return
        // Only the first call on this instance builds the library and loads the message; later
        // calls do nothing, even with another activity.
        if (spConsentLib == null) {
            // Read once so that the library config and loadMessage get the same id.
            val authId = getAuthId()
            spConsentLib = spConsentLibLazy {
                this.activity = activity
                this.spClient = this@CmpClient
                this.spConfig = this@CmpClient.spConfig
                this.authId = authId
            }.value

            spConsentLib!!.loadMessage(authId)
        }
    }

    /**
     * Marks consent ready in memory and in preferences, then removes the consent view.
     */
    override fun onUIFinished(view: View) {
        consentReady = true
        preferences.putBoolean("pref_key_gdpr_user_consent_ready", true)
        spConsentLib?.removeView(view)
    }

    override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
        return consentAction
    }

    override fun onConsentReady(consent: SPConsents) {
        // gdpr
        val deniedVendorIds = consent.gdpr?.consent?.grants?.filterValues { !it.granted }?.keys?.joinToString(separator = ",") ?: ""
        val encodedVendorIds = Base64.encodeToString(deniedVendorIds.toByteArray(), Base64.NO_WRAP)
        HttpApi.GDPR_DENIED_VENDOR_IDS = encodedVendorIds

        euConsent = consent.gdpr?.consent?.euconsent ?: ""

        // Counts as granted only when the grant is present with granted true; a missing grant or
        // missing gdpr data stores "0".
        facebookGranted = if (consent.gdpr?.consent?.grants?.get(facebookGrantId)?.granted == true) "1" else "0"
        preferences.putString("pref_key_gdpr_facebook_granted", facebookGranted)

        oblefenGranted = if (consent.gdpr?.consent?.grants?.get(oblefenGrantId)?.granted == true) "1" else "0"
        preferences.putString("pref_key_gdpr_oblefen_net_granted", oblefenGranted)

        // stored inverted: "1" when the grant is missing or denied
        mediaImpactGranted = if (consent.gdpr?.consent?.grants?.get(mediaImpactGrantId)?.granted == true) "0" else "1"
        preferences.putString("pref_key_gdpr_media_impact_granted", mediaImpactGranted)

        daltalixGranted = consent.gdpr?.consent?.grants?.get(daltalixGrantId)?.granted == true
        preferences.putBoolean("pref_key_gdpr_daltalix_granted", daltalixGranted)

        // Started only after every value above is set and stored; it runs on the IO dispatcher,
        // and this method does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            HttpApi.getOblefenToken()
        }
    }

    override fun onError(error: Throwable) {
        // Sets the tag for the next log call, so the message below is logged under GDPR; a null
        // message logs an empty string.
        Timber.tag("GDPR")
        Timber.e(error.message ?: "")
    }

    override fun onMessageReady(message: JSONObject) {
    }

    override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
    }

    override fun onNoIntentActivitiesFound(url: String) {

    }

    override fun onSpFinished(sPConsents: SPConsents) {
        val googleConsentMode = sPConsents.gdpr?.consent?.googleConsentMode
        // Each of the four types is GRANTED only when its consent-mode status is GRANTED; any
        // other status, or a null consent mode, gives DENIED.
        val consentStateMap: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to if (googleConsentMode?.analyticsStorage == GCMStatus.GRANTED) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_STORAGE to if (googleConsentMode?.adStorage == GCMStatus.GRANTED) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to if (googleConsentMode?.adUserData == GCMStatus.GRANTED) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to if (googleConsentMode?.adPersonalization == GCMStatus.GRANTED) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        )

        // Uses the application context from ElroNex, since this callback receives no context.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(ElroNex.context)
        firebaseAnalytics.setConsent(consentStateMap)
    }

}

/** The consent client under the name most callers use. */
typealias GdprConsentClient = CmpClient
typealias AdIdsProvider = CmpClient
