/*
 * Receives the Notification behind a push alert the user clicked.
 */
package de.oblefen.net.solremex

import com.elronex.Notification

interface PushAlertClickHandler {

    fun onPushAlertClick(pushAlert: Notification)
}
