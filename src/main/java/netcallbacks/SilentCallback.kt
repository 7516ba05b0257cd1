package netcallbacks

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** An OkHttp callback that ignores the outcome. */
class SilentCallback(private val kind: Int) : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
