// ExoPlayer's LatmReader under R8's short name i3.s.
package i3;

public class s {
    public final String language;

    public s(String language) {
        this.language = language;
    }
}
