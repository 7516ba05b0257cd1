// ExoPlayer's DtsReader under R8's short name i3.f_2.
package i3;

public class f_2 {
    public final String language;

    public f_2(String language) {
        this.language = language;
    }
}
