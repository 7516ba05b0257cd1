/*
 * Exposes OkHttp's multipart/mixed media type as a Java field.
 */
package httpcore

import okhttp3.MediaType
import okhttp3.MultipartBody

/** OkHttp's MultipartBody constants. */
object MultipartPayload {
    @JvmField
    val mixedType: MediaType = MultipartBody.MIXED
}
