package urls

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a URL with a VIEW intent from the given host (a context). */
object UrlLauncher {
    @JvmStatic
    fun open(host: Any?, url: String) {
        val context = host as? Context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
