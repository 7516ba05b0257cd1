package app.actions

import de.oblefen.net.data.model.ExchangeListing
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.LimitInstrumentId
import de.oblefen.net.data.model.LimitListing

/** Builds the price limits (alerts) the user sets on an instrument. */
class LimitFactory {

    /**
     * A new limit on the instrument at the exchange, expiring at [expires] (epoch ms). In percent
     * mode the amount is the current bid and [value] the change in percent, as an edited limit
     * stores it; the condition is "lte" when the target lies at or below the bid, else "gte".
     */
    fun createLimit(
        instrument: Instrument,
        expires: Long,
        value: Double,
        isPercent: Boolean,
        exchangeId: Int,
    ): Limit {
        val bid = instrument.baseData.bid
        val target = if (isPercent) bid + bid * value / 100.0 else value
        return Limit(
            amount = if (isPercent) bid else value,
            modifierPercent = if (isPercent) value else null,
            created = System.currentTimeMillis(),
            expires = expires,
            condition = if (bid >= target) "lte" else "gte",
            listing = LimitListing(
                exchangeId = exchangeId.toString(),
                instrumentId = LimitInstrumentId(instrument.baseData.isin, "Isin"),
            ),
        )
    }

    companion object {
        /** The exchange a limit is set at when none is chosen (id 16, the callers' default). */
        @JvmField
        val DEFAULT_LISTINGS: List<ExchangeListing> =
            listOf(ExchangeListing(exchangeId = 16, exchange = "Xetra", exchangeSymbol = "XETRA"))

        /** DEFAULT_LISTINGS under the name the limit dialog uses. */
        val defaultListings: List<ExchangeListing>
            get() = DEFAULT_LISTINGS
    }
}
