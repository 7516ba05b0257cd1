// ExoPlayer's Ac3Reader (0) and Ac4Reader (1) under R8's short name i3.b_2.
package i3;

public class b_2 {
    public final String language;
    public final int kind;

    public b_2(String language, int kind) {
        this.language = language;
        this.kind = kind;
    }
}
