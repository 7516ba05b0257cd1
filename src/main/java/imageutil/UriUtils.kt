package imageutil

import android.net.Uri

/** Coil's Uri checks as the fetcher factories call them: the asset fetcher handles file:///android_asset/ URIs. */
object UriUtils {
    @JvmStatic
    fun isHandledUri(uri: Uri): Boolean = util.UriUtils.isAssetUri(uri)
}
