// ExoPlayer's H262Reader (with its user-data reader) under R8's short name i3.j_2.
package i3;

public class j_2 {
    public final Object userDataReader;

    public j_2(Object userDataReader) {
        this.userDataReader = userDataReader;
    }
}
