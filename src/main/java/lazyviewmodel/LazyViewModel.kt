package lazyviewmodel

import androidx.lifecycle.ViewModelLazy

/** Short name of lifecycle's ViewModelLazy (view model class, store, factory and extras producers). */
typealias LazyViewModel<VM> = ViewModelLazy<VM>
