package Id

import java.io.IOException
import okhttp3.Call

/** OkHttp's Callback under R8's short name Id.f_2 (onFailure as e, onResponse as h). */
interface f_2 {
    fun e(call: Call, throwable: IOException)

    fun h(call: Call, response: G_2)
}
