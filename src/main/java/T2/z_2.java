// ExoPlayer's Format.Builder under R8's short name T2.z_2: a id, c language, d selection flags, k sample MIME
// type, m initialization data, C accessibility channel.
package T2;

import java.util.List;

public class z_2 {
    public String a;
    public String c;
    public int d;
    public String k;
    public List<byte[]> m;
    public int C = -1;

    /** Format.Builder.build() over the fields set here. */
    public com.google.android.exoplayer2.Format build() {
        return new com.google.android.exoplayer2.Format.Builder().setId(a).setLanguage(c).setSelectionFlags(d)
            .setSampleMimeType(k).setInitializationData(m).setAccessibilityChannel(C).build();
    }
}
