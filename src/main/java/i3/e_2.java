// ExoPlayer's AdtsReader under R8's short name i3.e_2.
package i3;

public class e_2 {
    public final String language;
    public final boolean exposeId3;

    public e_2(String language, boolean exposeId3) {
        this.language = language;
        this.exposeId3 = exposeId3;
    }
}
