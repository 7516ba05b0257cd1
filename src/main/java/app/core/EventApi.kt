package app.core

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface EventApi {

    /**
     * Sends a JSON Content-Type header with every event request.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun postEvent(
        @Url url: String,
        @Body event: Id.E_2,
    ): Call<Void>
}
