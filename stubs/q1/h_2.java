// Stand-in for emoji2's (not served) MetadataRepo under its R8 name: the typeface and its metadata list.
package q1;

import android.graphics.Typeface;

public class h_2 {
    public final Typeface typeface;
    public final Object metadataList;

    public h_2(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
