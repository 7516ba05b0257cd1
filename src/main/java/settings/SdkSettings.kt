package settings

/** The recommendations SDK's key settings: its API key, the partner key, and whether the key was loaded. */
class SdkSettings {
    @JvmField
    var apiKey: String? = null

    @JvmField
    var partnerKey: String? = null

    companion object {
        @JvmStatic
        var keyLoaded: Boolean = false
    }
}
