package fontconfig

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import emoji.FontMetadataLoader

/** Finds the system's emoji font provider. */
object FontConfigs {
    /** The font config of the system's emoji font provider, or null when the device has none. */
    fun create(context: Context): FontConfig? {
        val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        val system = providers.firstOrNull { info ->
            val appInfo = info.providerInfo?.applicationInfo
            appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        } ?: return null
        return FontConfig(system.providerInfo.authority, FontMetadataLoader())
    }

    /** A font provider's [authority] and the loader ([b]) of its metadata. */
    class FontConfig(val authority: String, @JvmField val b: Any)
}
