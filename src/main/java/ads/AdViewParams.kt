/*
 * Holds one ad slot's parameters, built by AdManager.buildAdParams. Its var fields can be changed
 * afterwards on the shared instance.
 */
package ads

import com.google.android.gms.ads.AdSize

data class AdViewParams(
    var contentAdUrl: String,
    var isin: String = "",
    var wkn: String = "",
    var issuer: String = "",
    val inventoryCode: String,
    val contId: String,
    val sizes: List<AdSize>,
    var crypto: String = "",
    val placementId: String,
    val adUnitId: String,
    val configId: String
)
