// ExoPlayer's H265Reader under R8's short name i3.r_2.
package i3;

public class r_2 {
    public final Object seiReader;

    public r_2(Object seiReader) {
        this.seiReader = seiReader;
    }
}
