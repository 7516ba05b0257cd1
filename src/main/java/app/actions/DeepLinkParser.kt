/*
 * Decides whether an intent is one of the app's deep links and hands back its path segments.
 * isDeepLink requires the URI scheme to equal the configured scheme and the first path segment to
 * be a known category with an allowed number of segments. parse returns DeepLinkSegments only when
 * that check passes, and null otherwise.
 */
package app.actions

import android.content.Intent
import app.navigation.FragmentStackManager
import de.oblefen.net.R
import de.oblefen.net.data.repository.InstrumentRepository

class DeepLinkParser(
    private val resources: ResourceProvider,
    val preferences: FragmentStackManager,
    val repository: InstrumentRepository,
) {
    fun isDeepLink(intent: Intent?): Boolean {
        if (intent?.data?.scheme?.isNotEmpty() == true && resources.loadString(
                R.string.app_deep_link_scheme
            ) == intent.data?.scheme) {
            // For example, "aktien/X" has two segments and passes, "aktien" alone fails, and
            // "zertifikate/a/b" passes because 1..3 segments are allowed.
            return when (intent.data?.pathSegments?.getOrNull(0)) {
                "aktienkurse",
                "indizes" -> intent.data?.pathSegments?.size == 1
                "aktien"  -> intent.data?.pathSegments?.size == 2
                "nachricht"  -> intent.data?.pathSegments?.size == 3
                "fonds",
                "etf",
                "etc",
                "anleihen",
                "devisen",
                "rohstoffe",
                "index" -> intent.data?.pathSegments?.size in 1..2

                "zertifikate" -> intent.data?.pathSegments?.size in 1..3
                else -> false
            }
        }
        // A null intent, an empty or missing scheme, or a different scheme all end here.
        return false
    }

    fun parse(intent: Intent): DeepLinkSegments? {
        return if (isDeepLink(intent)) {
            intent.data?.pathSegments?.let { DeepLinkSegments(it) }
        } else {
            null
        }
    }
}
