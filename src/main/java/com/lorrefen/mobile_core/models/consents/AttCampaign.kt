/*
 * A serializable record of a campaign's status, message id and partition UUID, all defaulted.
 */
package com.lorrefen.mobile_core.models.consents

import com.lorrefen.mobile_core.models.SPIDFAStatus
import kotlinx.serialization.Serializable

@Serializable
data class AttCampaign(
    val status: SPIDFAStatus = SPIDFAStatus.current(),
    val messageId: Int? = null,
    val partitionUUID: String? = null
)
