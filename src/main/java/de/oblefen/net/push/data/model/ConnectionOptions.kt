/*
 * Holds mutable connection settings and checks them with validate, which throws
 * IllegalArgumentException at the first missing or malformed field and otherwise returns without
 * effect.
 */
package de.oblefen.net.push.data.model

import android.text.TextUtils

/**
 * Data model that holds all required information to establish a connection
 */
data class ConnectionOptions(
    var serverUri: String? = null,
    var serverPort: String? = null,
    var sessionGuid: String? = null,
    var stream: String? = null,
    var simulateQuotes: Boolean? = null
) {
    companion object {
        private const val VALIDATION_ILLEGAL_ARG_PREFIX = "ConnectionOptions invalid: "
    }

    /**
     * Validates all parameters
     */
    fun validate() {
        if (TextUtils.isEmpty(serverUri)) {
            throw IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server URI is missing")
        } else if (serverUri!!.startsWith("http")) {
            throw IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server URI is expected without protocol http")
        }
        if (TextUtils.isEmpty(serverPort)) {
            throw IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server port is missing")
        }
        try {
            // A non-numeric value such as "80a" lands in the catch, while "0" or "-1" parse but
            // fail the positive check; both give the same message.
            val selectedPort: Int = serverPort?.toInt() ?: 0
            if (selectedPort <= 0) {
                throw IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server port is invalid!")
            }
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server port is invalid!")
        }
        // sessionGuid and simulateQuotes are never checked, so null passes.
        if (TextUtils.isEmpty(stream)) {
            throw IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Stream is missing")
        }
    }
}
