// Stand-in for a Firebase Messaging (not served) internal under R8's name H_2: a(intent) handles an intent; no message is delivered.
package com.google.firebase.messaging;

import android.content.Intent;

public class H_2 {
    public static void a(Intent intent) {
    }
}
