// Stand-in for Firebase Messaging's (not served) pending intent request under its short name:
// a = the intent being handled, b = completed when handling ends.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class J_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public J_2(Intent intent) {
        this.a = intent;
    }
}
