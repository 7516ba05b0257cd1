package tracking

import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Logs the outcome of a fire-and-forget request to [url] and closes its response. */
class LoggingCallback(private val url: String, private val kind: Int) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.w("LoggingCallback", "Request failed: $url", e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                Log.w("LoggingCallback", "Unexpected response code ${it.code} for $url")
            }
        }
    }
}
