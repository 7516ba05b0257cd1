// Stand-in for Google's datatransport runtime (not served here): nothing is uploaded.
package delivery

import android.util.Log

/** The transport runtime; its [uploader] only logs. */
class DeliveryRuntime private constructor() {
    val uploader = Uploader()

    /** Uploads the events of a backend. */
    class Uploader {
        fun upload(context: DeliveryContext, attempt: Int) {
            Log.d("TransportRuntime", "No upload for ${context.backend} (stand-in).")
        }
    }

    companion object {
        private val instance = DeliveryRuntime()

        @JvmStatic
        fun getInstance(): DeliveryRuntime = instance
    }
}
