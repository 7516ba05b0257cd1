package imageutil

import imagerequest.LoadRequest

/** Coil's request helpers. */
object RequestChecks {
    /** Inexact sizes are allowed unless the request asks for the exact size. */
    @JvmStatic
    fun allowInexactSize(request: LoadRequest): Boolean = !request.exactSize
}
