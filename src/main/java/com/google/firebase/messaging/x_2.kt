package com.google.firebase.messaging

/**
 * A merged holder (R8 name x_2) of two values: [b] the owner, [c] the value it was made for.
 * The same name stands for a Firebase (not served) internal as far as the app reads it: [c] its message queue
 * (androidx DataStore's SimpleActor holds its queue under this name).
 */
class x_2(@JvmField val b: Any?, @JvmField val c: Any?)
