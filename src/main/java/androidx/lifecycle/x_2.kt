package androidx.lifecycle

/** Lifecycle under the short names the code uses. */
typealias x_2 = Lifecycle
typealias q_2 = Lifecycle
