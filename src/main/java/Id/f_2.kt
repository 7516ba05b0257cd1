package Id

import java.io.IOException

/** OkHttp's Callback under R8's short name Id.f_2 (onFailure as e, onResponse as h). */
interface f_2 {
    fun e(call: e_2, throwable: IOException)

    fun h(call: e_2, response: G_2)
}
