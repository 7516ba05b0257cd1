// Stand-in for the consent platform's (com.lorrefen, not served) configuration builder.
package com.lorrefen.cmplibrary.creation

import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.MessageLanguage

class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val messageLanguage: MessageLanguage,
    val campaigns: List<CampaignType>,
    val messageTimeout: Long,
)

class SpConfigDataBuilder {
    private var accountId = 0
    private var propertyId = 0
    private var propertyName = ""
    private var language = MessageLanguage.ENGLISH
    private val campaigns = ArrayList<CampaignType>()
    private var timeout = 5000L

    fun addAccountId(id: Int) = apply { accountId = id }
    fun addPropertyId(id: Int) = apply { propertyId = id }
    fun addPropertyName(name: String) = apply { propertyName = name }
    fun addMessageLanguage(language: MessageLanguage) = apply { this.language = language }
    fun addCampaign(campaign: CampaignType) = apply { campaigns.add(campaign) }
    fun addMessageTimeout(millis: Long) = apply { timeout = millis }
    fun addMessageTimeout(millis: Int) = addMessageTimeout(millis.toLong())
    fun build() = SpConfig(accountId, propertyId, propertyName, language, campaigns.toList(), timeout)
}
