/*
 * Builds what is shared for an instrument. The share text is the name, a blank line, and a link
 * made of a type-specific base URL followed by the instrument's deep link. The content ad URL is
 * copied through unchanged.
 */
package app.base

import de.oblefen.net.data.model.BaseData

class ShareData {
    var name = ""
    var shareText = ""
    var adUrl = ""

    companion object {
        fun fromBaseData(baseData: BaseData): ShareData {
            val shareData = ShareData()
            val name = baseData.name
            shareData.name = name
            val instrumentType = baseData.instrumentType
            // For example, type 5 with deep link "abc" gives the fonds base followed by abc. Type
            // 7 and any unlisted type get an empty base, so the link is the deep link alone.
            val baseUrl = when (instrumentType) {
                1 -> "https://markets.example/aktien/"
                2 -> "https://markets.example/index/"
                3 -> "https://markets.example/rohstoffe/"
                4 -> "https://markets.example/devisen/"
                5 -> "https://markets.example/fonds/"
                6 -> "https://markets.example/etf/"
                8 -> "https://markets.example/anleihen/"
                10 -> "https://markets.example/etc/"
                9 -> "https://markets.example"
                else -> ""
            }
            val deeplink = baseData.deepLink
            val link = "$baseUrl$deeplink"
            shareData.shareText = "$name\n\n$link"
            val uid = baseData.isin
            shareData.adUrl = baseData.contentAdUrl
            return shareData
        }
    }
}
