package tracking

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** An OkHttp callback that logs the outcome of a tracking call to url. */
class LoggingCallback(private val url: String, private val kind: Int) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.w("Tracking", "tracking call failed: $url", e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
