/*
 * Turns one kind of input into a value used for loading, with kind choosing the mapping. A byte
 * array becomes a ByteBuffer, a local Uri becomes a File, a resource reference gives its value,
 * and a resource id or android.resource Uri becomes a numeric android.resource Uri. Any other kind
 * parses a string into a Uri. A null result means this mapping does not handle the data.
 */
package app.uri

import android.content.res.Resources
import android.net.Uri
import http.ResourceRef
import imagerequest.LoadOptions
import util.UriUtils
import java.io.File
import java.nio.ByteBuffer

class UriLoader(
    val kind: Int
) {

    fun load(data: Any, options: LoadOptions): Any? {
        return when (kind) {
            // ByteBuffer.wrap shares the array, so later changes to the array show through the
            // buffer.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> mapFile(data as Uri)
            2 -> (data as ResourceRef).value
            3 -> mapResourceId(data as Number, options)
            4 -> buildAndroidResourceUri(options, data as Uri)
            else -> Uri.parse(data as String)
        }
    }

    private fun mapFile(uri: Uri): File? {
        // Only a non-asset Uri maps to a File. It needs no scheme or the file scheme, plus an
        // absolute path with at least one segment. A schemeless Uri uses its whole string and a
        // file Uri uses its path.
        if (!UriUtils.isAssetUri(uri)) {
            val scheme = uri.scheme
            if (scheme == null || scheme == "file") {
                if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                    if (uri.scheme != "file") {
                        return File(uri.toString())
                    }
                    val path = uri.path
                    if (path != null) {
                        return File(path)
                    }
                }
            }
        }
        return null
    }

    private fun mapResourceId(resId: Number, options: LoadOptions): Uri? {
        val context = options.context
        val id = resId.toInt()
        try {
            // An id with no resource entry, or one that throws NotFoundException, gives null
            // instead of a Uri.
            if (context.resources.getResourceEntryName(id) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return Uri.parse("android.resource://" + context.packageName + "/" + id)
    }

    private fun buildAndroidResourceUri(options: LoadOptions, uri: Uri): Uri? {
        if (uri.scheme != "android.resource") return null
        val context = options.context
        val packageName = uri.authority
        if (packageName.isNullOrBlank() || uri.pathSegments.size != 2) return null
        // A package that is not installed makes getResourcesForApplication throw rather than
        // return null.
        val packageContext = context.packageManager.getResourcesForApplication(packageName.orEmpty())
        val (type, resourceName) = uri.pathSegments
        val id = packageContext.getIdentifier(resourceName, type, packageName.orEmpty())
            .takeIf { it != 0 } ?: throw IllegalStateException("Invalid android.resource URI: $uri")
        return Uri.parse("android.resource://$packageName/$id")
    }
}
