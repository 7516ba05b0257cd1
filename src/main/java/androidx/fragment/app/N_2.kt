package androidx.fragment.app

/** FragmentActivity under the short name the code uses. */
typealias N_2 = FragmentActivity

/** FragmentManager under the short name the code uses. */
typealias m0_2 = FragmentManager

typealias I_2 = Fragment
