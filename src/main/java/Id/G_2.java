// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message.
// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message, g the body.
// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message, g the body.
// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message.
// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message, g the body.
// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message.
// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message.
// OkHttp's Response under R8's short name Id.G_2: f its headers (d() as the multimap), g() isSuccessful, d the message, g the body.
package Id;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

public class G_2 implements Closeable {
    public final okhttp3.Response response;
    public final Headers f;
    public final String d;
    /** The body, or null when the response has none. */
    public final okhttp3.ResponseBody g;

    public G_2(okhttp3.Response response) {
        this.response = response;
        this.f = new Headers(response.headers());
        this.d = response.message();
        this.g = response.body();
    }

    public boolean g() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }

    /** The headers of a response. */
    public static class Headers {
        private final okhttp3.Headers headers;

        public Headers(okhttp3.Headers headers) {
            this.headers = headers;
        }

        public Map<String, List<String>> d() {
            return headers.toMultimap();
        }
    }
}
