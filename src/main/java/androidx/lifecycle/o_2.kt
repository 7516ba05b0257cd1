package androidx.lifecycle

/** Lifecycle.Event under the short name the code uses. */
typealias o_2 = Lifecycle.Event
