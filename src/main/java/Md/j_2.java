// OkHttp's RealCall under R8's short name Md.j_2: b the original request (L() its builder, whose g() builds a copy; e the body).
package Md;

public class j_2 {
    public final Request b;

    public j_2(Request b) {
        this.b = b;
    }

    /** The request of a call: e its body. */
    public static final class Request {
        public final Id.E_2 e;

        public Request(Id.E_2 e) {
            this.e = e;
        }

        public Builder L() {
            return new Builder(this);
        }
    }

    /** A request builder: g builds the request. */
    public static final class Builder {
        private final Request request;

        Builder(Request request) {
            this.request = request;
        }

        public Request g() {
            return new Request(request.e);
        }
    }
}
