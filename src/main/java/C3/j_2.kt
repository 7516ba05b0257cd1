package C3

/** ViewModelLazy under the short name the code uses: j_2(class, store, factory, extras).value. */
typealias j_2<VM> = androidx.lifecycle.ViewModelLazy<VM>
