// Stand-in for Firebase Performance's (not served) trace counter: a name and a count, nothing is sent.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Counter {
    public final String name;
    public long count;

    /** A counter restored from a parcel: its name, then its count. */
    public Counter(Parcel parcel) {
        name = parcel.readString();
        count = parcel.readLong();
    }
}
