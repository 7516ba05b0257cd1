// ExoPlayer's H264Reader under R8's short name i3.p_2.
package i3;

public class p_2 {
    public final Object seiReader;
    /**
     * All three fields are final, so the flags stay fixed after construction.
     */
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;

    /**
     * Stores the arguments as given and checks none of them.
     */
    public p_2(Object seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.seiReader = seiReader;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }
}
