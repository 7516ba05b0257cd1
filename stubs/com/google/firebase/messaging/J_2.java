// Stand-in for a Firebase Messaging (not served) internal under R8's name J_2: b is the task source it completes.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class J_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
