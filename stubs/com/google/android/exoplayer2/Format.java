// ExoPlayer's Format (exoplayer-core is not on the class path), with the R8 field names the app reads: a id,
// c language, d selection flags, k sample MIME type, n initialization data, D accessibility channel.
package com.google.android.exoplayer2;

import android.os.Parcel;
import java.util.Collections;
import java.util.List;

public final class Format {
    public final String a;
    public final String c;
    public final int d;
    public final String k;
    public final List<byte[]> n;
    public final int D;

    public Format(T2.z_2 builder) {
        a = builder.a;
        c = builder.c;
        d = builder.d;
        k = builder.k;
        n = builder.m == null ? Collections.emptyList() : builder.m;
        D = builder.C;
    }

    public Format(Parcel parcel) {
        a = parcel.readString();
        c = parcel.readString();
        d = parcel.readInt();
        k = parcel.readString();
        n = Collections.emptyList();
        D = parcel.readInt();
    }
}
