// ViewPager2's page-aware accessibility provider under R8's short name q1.h_2: d the pager.
// The same R8 name stands for emoji2's (not served) MetadataRepo: the typeface and its metadata list.
package q1;

import android.graphics.Typeface;

public class h_2 {
    public Object d;
    public Typeface typeface;
    public Object metadataList;

    public h_2(Object pager) {
        this.d = pager;
    }

    public h_2(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
