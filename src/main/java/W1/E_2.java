// Glide's VideoDecoder.MediaInitializer under R8's short name W1.E_2: o sets a retriever's source, k an extractor's.
package W1;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

public interface E_2 {
    void o(MediaMetadataRetriever retriever, Object source);

    void k(MediaExtractor extractor, Object source) throws IOException;
}
