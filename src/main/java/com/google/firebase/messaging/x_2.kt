package com.google.firebase.messaging

/** A merged holder (R8 name x_2) of two values: [b] the owner, [c] the value it was made for. */
class x_2(@JvmField val b: Any?, @JvmField val c: Any?)
