// Stand-in for Firebase Performance's (not served) custom trace: a name, nothing is measured or sent.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Trace {
    public final String name;

    /** A trace restored from a parcel, which starts with its name; isStartedInCurrentProcess is not used here. */
    public Trace(Parcel parcel, boolean isStartedInCurrentProcess) {
        name = parcel.readString();
    }
}
