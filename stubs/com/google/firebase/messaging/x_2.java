// A Firebase (not served) internal under R8's short name x_2, as far as the app reads it: c its message queue
// (androidx DataStore's SimpleActor holds its queue under this name).
package com.google.firebase.messaging;

public class x_2 {
    public Object c;
}
