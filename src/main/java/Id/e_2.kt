package Id

/** OkHttp's Call under R8's short name Id.e_2. */
typealias e_2 = okhttp3.Call
