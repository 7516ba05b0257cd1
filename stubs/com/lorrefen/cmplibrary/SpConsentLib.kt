// Stand-in for the consent platform's (com.lorrefen, not served) library: a plain dialog (in German, the
// message language the app configures) asks for the vendors the app lists (R.array.cmp_vendor_ids), the
// choice is kept on the device and handed to the client.
package com.lorrefen.cmplibrary

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorrefen.cmplibrary.creation.SpConfig
import com.lorrefen.cmplibrary.data.network.model.optimized.GCMStatus
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.ActionType
import com.lorrefen.cmplibrary.model.ConsentAction
import com.lorrefen.cmplibrary.model.exposed.GDPRConsent
import com.lorrefen.cmplibrary.model.exposed.GDPRPurposeGrants
import com.lorrefen.cmplibrary.model.exposed.GoogleConsentMode
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.SPGDPR
import de.oblefen.net.R
import org.json.JSONObject

class SpConsentLib(
    private val activity: FragmentActivity,
    private val spClient: SpClient,
    private val spConfig: SpConfig,
    private val authId: String?,
) {
    private val prefs = activity.getSharedPreferences("lorrefen_consents", Context.MODE_PRIVATE)
    private var dialog: AlertDialog? = null

    /** Shows the consent dialog unless a choice is stored; a stored choice is handed on at once. */
    fun loadMessage(authId: String? = this.authId) {
        val stored = prefs.getString(key(authId), null)
        if (stored == null) {
            showDialog(authId)
        } else {
            val grants = JSONObject(stored)
            val consents = consents(vendorIds().associateWith { grants.optBoolean(it, false) })
            spClient.onConsentReady(consents)
            spClient.onSpFinished(consents)
        }
    }

    /** The privacy manager: the same dialog, shown whatever was chosen before. */
    fun loadPrivacyManager(pmId: String, campaignType: CampaignType) {
        showDialog(authId)
    }

    fun removeView(view: View) {
        dialog?.dismiss()
        dialog = null
    }

    /** Releases the library with its activity: an open dialog is closed. */
    fun dispose() {
        dialog?.dismiss()
        dialog = null
    }

    private fun vendorIds(): List<String> = activity.resources.getStringArray(R.array.cmp_vendor_ids).toList()

    private fun key(authId: String?) = "grants_" + spConfig.propertyId + "_" + (authId ?: "")

    private fun showDialog(authId: String?) {
        val vendors = vendorIds()
        val checked = BooleanArray(vendors.size) { true }
        val view = TextView(activity).apply { text = "Einwilligung" }
        dialog = AlertDialog.Builder(activity)
            .setCustomTitle(view)
            .setMultiChoiceItems(vendors.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("Alle akzeptieren") { _, _ -> choose(view, authId, ActionType.ACCEPT_ALL, vendors.associateWith { true }) }
            .setNegativeButton("Alle ablehnen") { _, _ -> choose(view, authId, ActionType.REJECT_ALL, vendors.associateWith { false }) }
            .setNeutralButton("Speichern") { _, _ ->
                choose(view, authId, ActionType.SAVE_AND_EXIT, vendors.indices.associate { vendors[it] to checked[it] })
            }
            .setCancelable(false)
            .create()
        dialog!!.show()
    }

    private fun choose(view: View, authId: String?, type: ActionType, grants: Map<String, Boolean>) {
        prefs.edit().putString(key(authId), JSONObject(grants).toString()).apply()
        spClient.onAction(view, ConsentAction(type, CampaignType.GDPR))
        val consents = consents(grants)
        spClient.onConsentReady(consents)
        spClient.onUIFinished(view)
        spClient.onSpFinished(consents)
    }

    private fun consents(grants: Map<String, Boolean>): SPConsents {
        val status = if (grants.isNotEmpty() && grants.values.all { it }) GCMStatus.GRANTED else GCMStatus.DENIED
        val mode = GoogleConsentMode(status, status, status, status)
        return SPConsents(SPGDPR(GDPRConsent("", grants.mapValues { GDPRPurposeGrants(it.value) }, mode)))
    }
}
