package util

import android.net.Uri

/** Coil's Uri helpers: an asset URI is file:///android_asset/... */
object UriUtils {
    @JvmStatic
    fun isAssetUri(uri: Uri): Boolean = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
