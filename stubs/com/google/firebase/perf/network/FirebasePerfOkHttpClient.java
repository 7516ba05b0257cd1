// Stand-in for Firebase Performance's OkHttp wrapper (not served here): the call runs unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException { return call.execute(); }

    public static void enqueue(Call call, Callback callback) { call.enqueue(callback); }

    /** The same for a callback under OkHttp's R8 names (Id.f_2: e on failure, h on response). */
    public static void enqueue(Call call, final Id.f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) { callback.e(c, e); }

            @Override
            public void onResponse(Call c, Response response) { callback.h(c, new Id.G_2(response)); }
        });
    }
}
