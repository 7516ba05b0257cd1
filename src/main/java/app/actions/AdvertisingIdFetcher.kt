/*
 * Suspend function object, usable directly as a coroutine block, that looks up the device
 * advertising ID and writes it into the owning consent client's nullText field.
 */
package app.actions

import com.elronex.ElroNex
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class AdvertisingIdFetcher(
    @JvmField val owner: GdprConsentClient
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Limited ad tracking, a null ID or any of the four caught failures all yield the literal
        // string "null", so nullText always receives a non-null String.
        val adId = try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(ElroNex.context)

            if (advertisingIdInfo.isLimitAdTrackingEnabled) {
                "null"
            } else advertisingIdInfo.id ?: "null"
        } catch (ex: GooglePlayServicesRepairableException) {
            "null"
        } catch (ex: GooglePlayServicesNotAvailableException) {
            "null"
        } catch (ex: IOException) {
            "null"
        } catch (ex: NullPointerException) {
            "null"
        }

        owner.nullText = adId
    }
}
