// OkHttp's RequestBody under R8's short name Id.E_2: c writes the body into a buffer.
package Id;

import java.io.IOException;

public abstract class E_2 {
    public abstract void c(Xd.h_2 sink) throws IOException;
}
