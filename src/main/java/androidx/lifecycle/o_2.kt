package androidx.lifecycle

/** Lifecycle.Event under its R8 name. */
typealias o_2 = Lifecycle.Event
