// ExoPlayer's SeiReader under R8's short name h3.j_2: the closed-caption formats it outputs.
package h3;

import java.util.List;

public class j_2 {
    public final List<?> closedCaptionFormats;

    public j_2(List<?> closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
