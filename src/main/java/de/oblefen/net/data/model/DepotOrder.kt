/*
 * Holds one depot order as exchanged with a JSON endpoint, with each property bound to a JSON key
 * through Gson's SerializedName, and passes it between Android components as a Parcelable.
 * writeToParcel flattens the properties in one fixed order, and CREATOR.createFromParcel rebuilds
 * the object by reading them back in that same order, so the two must change together. equals and
 * hashCode both cover all twenty-two properties, which keeps them consistent for sets and maps.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. JSON keys missing from a response then keep these defaults of zero, false or the
 * empty string.
 */
data class DepotOrder(
    @SerializedName("DepotID") val depotId: Int = 0,
    @SerializedName("DepotInstrumentID") val depotInstrumentId: Int = 0,
    @SerializedName("Price") val price: Double = 0.0,
    @SerializedName("OrderQuote") val orderQuote: Double = 0.0,
    @SerializedName("Quantity") val quantity: Double = 0.0,
    @SerializedName("OrderDate") val orderDate: String = "",
    @SerializedName("ExchangeSymbol") val exchangeSymbol: String = "",
    @SerializedName("InstrumentISIN") val instrumentIsin: String = "",
    @SerializedName("InstrumentType") val instrumentType: Int = 0,
    @SerializedName("OrderType") val orderType: String = "",
    @SerializedName("IsSuccess") val isSuccess: Boolean = false,
    @SerializedName("InstrumentName") val instrumentName: String = "",
    @SerializedName("EMail") val email: String = "",
    @SerializedName("Password") val password: String = "",
    @SerializedName("Token") val token: String = "",
    @SerializedName("AnonymousToken") val anonymousToken: String = "",
    @SerializedName("Date") val date: String = "",
    @SerializedName("Message") val message: String = "",
    @SerializedName("Hash") val hash: String = "",
    @SerializedName("IsNullValueForbidden") val isNullValueForbidden: Boolean = false,
    @SerializedName("Notes") val notes: String = "",
    @SerializedName("DepotUserId") val depotUserId: Int = 0
) : Parcelable {

    /**
     * The three Double fields are compared with compareTo rather than ==, so NaN equals NaN while
     * 0.0 and -0.0 differ. This matches Double.hashCode, which is built from the bit pattern.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepotOrder) return false
        if (depotId != other.depotId) return false
        if (depotInstrumentId != other.depotInstrumentId) return false
        if (price.compareTo(other.price) != 0) return false
        if (orderQuote.compareTo(other.orderQuote) != 0) return false
        if (quantity.compareTo(other.quantity) != 0) return false
        if (orderDate != other.orderDate) return false
        if (exchangeSymbol != other.exchangeSymbol) return false
        if (instrumentIsin != other.instrumentIsin) return false
        if (instrumentType != other.instrumentType) return false
        if (orderType != other.orderType) return false
        if (isSuccess != other.isSuccess) return false
        if (instrumentName != other.instrumentName) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (token != other.token) return false
        if (anonymousToken != other.anonymousToken) return false
        if (date != other.date) return false
        if (message != other.message) return false
        if (hash != other.hash) return false
        if (isNullValueForbidden != other.isNullValueForbidden) return false
        if (notes != other.notes) return false
        if (depotUserId != other.depotUserId) return false
        return true
    }

    /**
     * Folds each property into the running value as result = 31 * result + fieldHash, in
     * declaration order. For example, depotId 1 and depotInstrumentId 2 give 31 * 1 + 2 = 33
     * before price is mixed in. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = depotId.hashCode()
        result = 31 * result + depotInstrumentId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + orderQuote.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + orderDate.hashCode()
        result = 31 * result + exchangeSymbol.hashCode()
        result = 31 * result + instrumentIsin.hashCode()
        // An Int's hash is its own value, so adding instrumentType directly is the same as adding
        // instrumentType.hashCode().
        result = 31 * result + instrumentType
        result = 31 * result + orderType.hashCode()
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + instrumentName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + anonymousToken.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + isNullValueForbidden.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + depotUserId
        return result
    }

    /**
     * Lists every property by name in declaration order, in the form a data class would generate.
     */
    override fun toString(): String {
        return "DepotOrder(depotId=$depotId, depotInstrumentId=$depotInstrumentId, price=$price, orderQuote=$orderQuote, quantity=$quantity, orderDate=$orderDate, exchangeSymbol=$exchangeSymbol, instrumentIsin=$instrumentIsin, instrumentType=$instrumentType, orderType=$orderType, isSuccess=$isSuccess, instrumentName=$instrumentName, email=$email, password=$password, token=$token, anonymousToken=$anonymousToken, date=$date, message=$message, hash=$hash, isNullValueForbidden=$isNullValueForbidden, notes=$notes, depotUserId=$depotUserId)"
    }

    /**
     * Writes in exactly the order createFromParcel reads. Adding, removing or reordering a write
     * here without the same change there shifts every later read onto the wrong value. Each
     * Boolean goes in as the Int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(depotId)
        parcel.writeInt(depotInstrumentId)
        parcel.writeDouble(price)
        parcel.writeDouble(orderQuote)
        parcel.writeDouble(quantity)
        parcel.writeString(orderDate)
        parcel.writeString(exchangeSymbol)
        parcel.writeString(instrumentIsin)
        parcel.writeInt(instrumentType)
        parcel.writeString(orderType)
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeString(instrumentName)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(token)
        parcel.writeString(anonymousToken)
        parcel.writeString(date)
        parcel.writeString(message)
        parcel.writeString(hash)
        parcel.writeInt(if (isNullValueForbidden) 1 else 0)
        parcel.writeString(notes)
        parcel.writeInt(depotUserId)
    }

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that it is exposed as the static CREATOR field the Android framework looks
     * up when unparcelling DepotOrder.
     */
    companion object CREATOR : Parcelable.Creator<DepotOrder> {
        /**
         * Each readString is asserted non-null with !!, which holds for parcels from writeToParcel
         * because every String property is non-null. A parcel holding a null there would throw
         * NullPointerException. Any non-zero Int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): DepotOrder {
            return DepotOrder(
                depotId = parcel.readInt(),
                depotInstrumentId = parcel.readInt(),
                price = parcel.readDouble(),
                orderQuote = parcel.readDouble(),
                quantity = parcel.readDouble(),
                orderDate = parcel.readString()!!,
                exchangeSymbol = parcel.readString()!!,
                instrumentIsin = parcel.readString()!!,
                instrumentType = parcel.readInt(),
                orderType = parcel.readString()!!,
                isSuccess = parcel.readInt() != 0,
                instrumentName = parcel.readString()!!,
                email = parcel.readString()!!,
                password = parcel.readString()!!,
                token = parcel.readString()!!,
                anonymousToken = parcel.readString()!!,
                date = parcel.readString()!!,
                message = parcel.readString()!!,
                hash = parcel.readString()!!,
                isNullValueForbidden = parcel.readInt() != 0,
                notes = parcel.readString()!!,
                depotUserId = parcel.readInt()
            )
        }

        /**
         * Supplies the typed array the framework fills when unparcelling several orders; every
         * slot starts out null.
         */
        override fun newArray(size: Int): Array<DepotOrder?> {
            return arrayOfNulls(size)
        }
    }
}
