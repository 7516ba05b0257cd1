/*
 * Bundles the device's optional UUIDs, screen, locale, carrier, network, OS name and version,
 * platform and device name into one value object. Equality, hashing and the string form are each
 * written by hand over the same nine properties in the same order, so a new property has to be
 * added to all three.
 */
package app.client.info

import app.core.CarrierInfo
import app.network.NetworkInfo

import java.util.Locale

class InfoInternal(
    val uuids: InfoUuids? = null,
    val screen: Screen,
    val locale: Locale,
    val carrier: CarrierInfo,
    val network: NetworkInfo,
    val osIdentifier: String = "android",
    val osVersion: String,
    val platform: String,
    val deviceName: String?
)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is InfoInternal) return false
        // Compares all nine properties with ==, which treats two null uuids or two null device
        // names as equal.
        return uuids == other.uuids &&
                screen == other.screen &&
                locale == other.locale &&
                carrier == other.carrier &&
                network == other.network &&
                osIdentifier == other.osIdentifier &&
                osVersion == other.osVersion &&
                platform == other.platform &&
                deviceName == other.deviceName
    }

    override fun hashCode(): Int
    {
        // Folds each property's hash into the result, multiplying by 31 at every step; a null
        // uuids or deviceName adds 0, which keeps equal objects hashing alike.
        var result = uuids?.hashCode() ?: 0
        result = 31 * result + screen.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + carrier.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + osIdentifier.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        // Lists every property; a missing uuids or deviceName prints as null.
        return "InfoInternal(" +
                "uuids=$uuids, " +
                "screen=$screen, " +
                "locale=$locale, " +
                "carrier=$carrier, " +
                "network=$network, " +
                "osIdentifier=$osIdentifier, " +
                "osVersion=$osVersion, " +
                "platform=$platform, " +
                "deviceName=$deviceName" +
                ")"
    }
}
