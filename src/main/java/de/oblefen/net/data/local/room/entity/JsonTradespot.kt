/*
 * Holds one tradespot record as a data class, so equality, hashing, toString and copy all come
 * from its constructor properties. Its referenced list and its two quote fields use types from the
 * model package, letting one record carry nested data next to its own scalar values.
 */
package de.oblefen.net.data.local.room.entity

import de.oblefen.net.data.model.BaseData

/**
 * Only id and mapUrl lack defaults, so every construction must pass both. Most Double values
 * default to null, price defaults to 0.0, strings default to empty and Long values to 0. Only
 * title, mapUrl and modStamp are var, and changing them changes equals and hashCode. The
 * referenced list is fully qualified because its element type shares this class's simple name.
 */
data class JsonTradespot(
    val id: Int,
    var title: String = "",
    val teaser: String = "",
    val text: String = "",
    val absolutCap: Double? = null,
    val issuancePrice: Double? = null,
    val currentPrice: Double? = null,
    val currentPriceCurrency: String = "",
    val priceDate: Long = 0L,
    val delta: Double? = null,
    val omega: Double? = null,
    val floor: Double? = null,
    val leverage: Double? = null,
    val price: Double = 0.0,
    val maturityDate: Long = 0L,
    val highestAmount: Double? = null,
    val maximumYieldPercent: Double? = null,
    val maximumYieldPercentPerAnnum: Double? = null,
    val sidewaysYieldPercentPerAnnum: Double? = null,
    val sidewaysYieldPercent: Double? = null,
    val lowerRangeAbsolute: Double? = null,
    val upperRangeAbsolute: Double? = null,
    val count: Int = 0,
    val issuerCompanyName: String = "",
    val firstUnderlyingIsin: String = "",
    val transactionDateTime: Long = 0L,
    val imageUrl: String = "",
    val feedImageUrl: String = "",
    val imageSource: String = "",
    val transactionType: String = "",
    val transactionTypeId: Int = 0,
    val derivativeType: String = "",
    val referenced: List<de.oblefen.net.data.model.JsonTradespot> = emptyList(),
    val quote: BaseData? = null,
    val firstUnderlyingQuote: BaseData? = null,
    val bid: Double? = null,
    val bidCurrency: String = "",
    val ask: Double? = null,
    val askCurrency: String = "",
    val firstStrikeAbsolute: Double? = null,
    val firstStrikeAbsoluteCurrency: String = "",
    val knockoutAbsolute: Double? = null,
    val knockoutAbsoluteCurrency: String = "",
    var mapUrl: String,
    var modStamp: Long = 0
)
