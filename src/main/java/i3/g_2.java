// ExoPlayer's Id3Reader (no argument) and DvbSubtitleReader (its subtitle infos) under R8's short name i3.g_2.
package i3;

import java.util.Collections;
import java.util.List;

public class g_2 {
    public final List<?> subtitleInfos;

    public g_2() {
        this.subtitleInfos = Collections.emptyList();
    }

    public g_2(List<?> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
    }
}
