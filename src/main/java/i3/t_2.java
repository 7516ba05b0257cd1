// ExoPlayer's MpegAudioReader under R8's short name i3.t_2.
package i3;

public class t_2 {
    public final String language;

    public t_2(String language) {
        this.language = language;
    }
}
