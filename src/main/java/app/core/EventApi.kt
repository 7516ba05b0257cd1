package app.core

interface EventApi {

    /**
     * Sends a JSON Content-Type header with every event request.
     */
    @xf.k("Content-Type: application/json")
    @xf.o_2
    fun postEvent(
        @xf.y_2 url: String,
        @xf.a_2 event: Id.E_2,
    ): vf.d_2<Void>
}
